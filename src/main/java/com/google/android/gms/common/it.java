package com.google.android.gms.common;

final class it {
    static final f[] a = new f[] {
        new iu(f.a(""))
    };
}
