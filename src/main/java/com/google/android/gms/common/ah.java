package com.google.android.gms.common;

final class ah {
    static final f[] a = new f[] {
        new ai(f.a(""))
    };
}
