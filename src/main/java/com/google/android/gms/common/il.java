package com.google.android.gms.common;

final class il {
    static final f[] a = new f[] {
        new im(f.a(""))
    };
}
