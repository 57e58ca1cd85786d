package com.google.android.gms.common;

final class y {
    static final f[] a = new f[] {
        new z(f.a(""))
    };
}
