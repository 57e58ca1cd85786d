package com.google.android.gms.common;

final class cz {
    static final f[] a = new f[] {
        new da(f.a(""))
    };
}
