package com.google.android.gms.common;

final class eu {

    static final f[] a = {
            new ev(f.a(""))
    };
}
