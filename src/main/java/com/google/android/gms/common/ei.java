package com.google.android.gms.common;

final class ei {

    static final f[] a = {
            new ej(f.a("")),
            new ek(f.a(""))
    };
}
