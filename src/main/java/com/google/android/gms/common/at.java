package com.google.android.gms.common;

final class at {
    static final f[] a = new f[] {
        new au(f.a(""))
    };
}
