package com.google.android.gms.common;

final class fc {
    static final f[] a = new f[] {
        new fd(f.a(""))
    };
}
