package com.google.android.gms.common;

final class ew {

    static final f[] a = {
            new ex(f.a("")),
            new ey(f.a(""))
    };
}
