package com.google.android.gms.common;

final class gg {
    static final f[] a = new f[] {
        new gh(f.a(""))
    };
}
