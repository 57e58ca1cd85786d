package com.google.android.gms.common;

final class gu {
    static final f[] a = new f[] {
        new gw(f.a(""))
    };
}
