/*
 * Holds a static two-element array of f: one hv, then one hw.
 */
package com.google.android.gms.common;

final class hu {

    static final f[] entries = new f[]{
            new hv(f.a("")),
            new hw(f.a(""))
    };

}
