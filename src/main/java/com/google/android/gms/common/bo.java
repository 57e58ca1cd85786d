package com.google.android.gms.common;

final class bo {
    static final f[] a = new f[] {
        new bp(f.a(""))
    };
}
