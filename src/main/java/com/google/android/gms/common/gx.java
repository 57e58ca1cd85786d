package com.google.android.gms.common;

final class gx {
    static final f[] a = new f[] {
        new gy(f.a("")),
        new gz(f.a(""))
    };
}
