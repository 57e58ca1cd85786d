package com.google.android.gms.common;

final class ga {
    static final f[] a = new f[] {
        new gb(f.a(""))
    };
}
