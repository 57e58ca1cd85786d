package com.google.android.gms.common;

final class br {
    static final f[] a = new f[] {
        new bs(f.a(""))
    };
}
