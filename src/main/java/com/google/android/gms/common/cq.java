package com.google.android.gms.common;

final class cq {
    static final f[] a = new f[] {
        new cr(f.a(""))
    };
}
