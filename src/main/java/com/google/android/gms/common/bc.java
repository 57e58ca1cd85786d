package com.google.android.gms.common;

final class bc {
    static final f[] a = new f[] {
        new bd(f.a(""))
    };
}
