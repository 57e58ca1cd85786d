package com.google.android.gms.common;

final class cn {
    static final f[] a = new f[] {
        new co(f.a(""))
    };
}
