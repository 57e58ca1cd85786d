package com.google.android.gms.common;

final class ct {
    static final f[] a = new f[] {
        new cu(f.a(""))
    };
}
