package com.google.android.gms.common;

final class g {
    static final f[] a = new f[] {
        new h(f.a(""))
    };
}
