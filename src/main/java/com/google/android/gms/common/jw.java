package com.google.android.gms.common;

final class jw {
    static final f[] a = new f[] {
        new jx(f.a(""))
    };
}
