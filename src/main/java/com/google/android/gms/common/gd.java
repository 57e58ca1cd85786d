package com.google.android.gms.common;

final class gd {
    static final f[] a = new f[] {
        new ge(f.a(""))
    };
}
