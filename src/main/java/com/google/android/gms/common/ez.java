package com.google.android.gms.common;

final class ez {
    static final f[] a = new f[] {
        new fa(f.a(""))
    };
}
