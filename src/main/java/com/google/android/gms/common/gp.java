package com.google.android.gms.common;

final class gp {
    static final f[] a = new f[] {
        new gq(f.a(""))
    };
}
