package com.google.android.gms.common;

final class bi {
    static final f[] a = new f[] {
        new bj(f.a(""))
    };
}
