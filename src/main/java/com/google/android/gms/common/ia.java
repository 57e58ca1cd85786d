package com.google.android.gms.common;

final class ia {
    static final f[] a = new f[] {
        new ib(f.a(""))
    };
}
