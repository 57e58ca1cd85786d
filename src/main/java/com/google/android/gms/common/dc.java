package com.google.android.gms.common;

final class dc {
    static final f[] a = new f[] {
        new dd(f.a(""))
    };
}
