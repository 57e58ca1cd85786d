package com.google.android.gms.common;

final class m {
    static final f[] a = new f[] {
        new n(f.a(""))
    };
}
