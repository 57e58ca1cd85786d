package com.google.android.gms.common;

final class ak {
    static final f[] a = new f[] {
        new al(f.a(""))
    };
}
