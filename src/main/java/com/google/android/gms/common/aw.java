package com.google.android.gms.common;

final class aw {
    static final f[] a = new f[] {
        new ax(f.a(""))
    };
}
