package com.google.android.gms.common;

final class fg {
    static final f[] a = new f[] {
        new fh(f.a(""))
    };
}
