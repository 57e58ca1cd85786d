package com.google.android.gms.common;

final class an {
    static final f[] a = new f[] {
        new ao(f.a(""))
    };
}
