package com.google.android.gms.common;

final class ck {
    static final f[] a = new f[] {
        new cl(f.a(""))
    };
}
