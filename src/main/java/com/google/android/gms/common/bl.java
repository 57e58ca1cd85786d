package com.google.android.gms.common;

final class bl {
    static final f[] a = new f[] {
        new bm(f.a(""))
    };
}
