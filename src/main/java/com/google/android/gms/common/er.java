package com.google.android.gms.common;

final class er {
    static final f[] a = new f[] {
        new es(f.a(""))
    };
}
