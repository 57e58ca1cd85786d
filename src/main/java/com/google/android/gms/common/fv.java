package com.google.android.gms.common;

final class fv {
    static final f[] a = new f[] {
        new fw(f.a(""))
    };
}
