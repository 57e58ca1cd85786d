package com.google.android.gms.common;

final class fi {
    static final f[] a = new f[] {
        new fk(f.a(""))
    };
}
