package com.google.android.gms.common;

final class bf {
    static final f[] a = new f[] {
        new bg(f.a(""))
    };
}
