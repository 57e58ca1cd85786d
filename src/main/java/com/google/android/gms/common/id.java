package com.google.android.gms.common;

final class id {
    static final f[] a = new f[] {
        new ie(f.a("")),
        new if_(f.a(""))
    };
}
