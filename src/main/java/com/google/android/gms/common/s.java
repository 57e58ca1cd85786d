package com.google.android.gms.common;

final class s {
    static final f[] a = new f[] {
        new t(f.a(""))
    };
}
