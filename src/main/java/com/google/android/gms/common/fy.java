package com.google.android.gms.common;

final class fy {
    static final f[] a = new f[] {
        new fz(f.a(""))
    };
}
