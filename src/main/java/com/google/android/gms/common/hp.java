package com.google.android.gms.common;

final class hp {

    static final f[] a = new f[]{
            new hq(f.a(""))
    };

}
