package com.google.android.gms.common;

final class hm {
    static final f[] a = new f[] {
        new ho(f.a(""))
    };
}
