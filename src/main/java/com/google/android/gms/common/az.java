package com.google.android.gms.common;

final class az {
    static final f[] a = new f[] {
        new ba(f.a(""))
    };
}
