/*
 * Holds a static two-element array of f: one hs, then one ht.
 */
package com.google.android.gms.common;

final class hr {

    static final f[] entries = new f[]{
            new hs(f.a("")),
            new ht(f.a(""))
    };

}
