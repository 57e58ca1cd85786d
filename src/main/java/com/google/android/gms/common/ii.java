package com.google.android.gms.common;

final class ii {
    static final f[] a = new f[] {
        new ij(f.a(""))
    };
}
