package com.google.android.gms.common;

final class bu {
    static final f[] a = new f[] {
        new bv(f.a(""))
    };
}
