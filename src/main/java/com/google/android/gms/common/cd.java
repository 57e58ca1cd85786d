package com.google.android.gms.common;

final class cd {
    static final f[] a = new f[] {
        new ce(f.a(""))
    };
}
