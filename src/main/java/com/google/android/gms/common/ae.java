package com.google.android.gms.common;

final class ae {
    static final f[] a = new f[] {
        new af(f.a(""))
    };
}
