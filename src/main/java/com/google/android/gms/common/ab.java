package com.google.android.gms.common;

final class ab {
    static final f[] a = new f[] {
        new ac(f.a(""))
    };
}
