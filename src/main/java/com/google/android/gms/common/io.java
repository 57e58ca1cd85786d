package com.google.android.gms.common;

final class io {
    static final f[] a = new f[] {
        new ip(f.a(""))
    };
}
