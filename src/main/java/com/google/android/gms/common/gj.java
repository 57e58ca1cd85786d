package com.google.android.gms.common;

final class gj {
    static final f[] a = new f[] {
        new gk(f.a(""))
    };
}
