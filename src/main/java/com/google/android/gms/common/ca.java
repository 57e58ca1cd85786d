package com.google.android.gms.common;

final class ca {
    static final f[] a = new f[] {
        new cb(f.a(""))
    };
}
