package com.google.android.gms.common;

final class df {
    static final f[] a = new f[] {
        new dg(f.a(""))
    };
}
