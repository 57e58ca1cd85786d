/*
 * Holds a static two-element array of f: one hy, then one hz.
 */
package com.google.android.gms.common;

final class hx {

    static final f[] entries = new f[]{
            new hy(f.a("")),
            new hz(f.a(""))
    };

}
