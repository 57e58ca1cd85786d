/*
 * Holds a static one-element array of f whose sole entry is an hq.
 */
package com.google.android.gms.common;

final class hp {

    static final f[] entries = new f[]{
            new hq(f.a(""))
    };

}
