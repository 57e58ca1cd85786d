package com.google.android.gms.common;

final class bx {
    static final f[] a = new f[] {
        new by(f.a(""))
    };
}
