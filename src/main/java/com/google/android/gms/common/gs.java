package com.google.android.gms.common;

final class gs {
    static final f[] a = new f[] {
        new gt(f.a(""))
    };
}
