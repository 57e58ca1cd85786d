package com.google.android.gms.common;

final class gm {
    static final f[] a = new f[] {
        new gn(f.a(""))
    };
}
