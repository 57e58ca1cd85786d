package com.google.android.gms.common;

final class aq {
    static final f[] a = new f[] {
        new ar(f.a(""))
    };
}
