package com.google.android.gms.common;

final class v {
    static final f[] a = new f[] {
        new w(f.a(""))
    };
}
