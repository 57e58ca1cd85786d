package com.google.android.gms.common;

final class eg {

    static final f[] a = {
            new eh(f.a(""))
    };
}
