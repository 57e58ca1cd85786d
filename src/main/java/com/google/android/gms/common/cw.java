package com.google.android.gms.common;

final class cw {
    static final f[] a = new f[] {
        new cx(f.a(""))
    };
}
