package com.google.android.gms.common;

final class iq {
    static final f[] a = new f[] {
        new ir(f.a(""))
    };
}
