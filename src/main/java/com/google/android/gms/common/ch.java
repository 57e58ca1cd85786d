package com.google.android.gms.common;

final class ch {
    static final f[] a = new f[] {
        new ci(f.a(""))
    };
}
