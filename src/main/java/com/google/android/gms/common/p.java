package com.google.android.gms.common;

final class p {
    static final f[] a = new f[] {
        new q(f.a(""))
    };
}
