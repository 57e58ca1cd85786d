package com.google.android.gms.common;

final class di {
    static final f[] a = new f[] {
        new dj(f.a("")),
        new dk(f.a(""))
    };
}
