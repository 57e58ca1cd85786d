/*
 * Holds a static array with a single entry, an ev, whose getBytes ignores the bytes it was built
 * with.
 */
package com.google.android.gms.common;

final class eu {

    static final f[] entries = {
            new ev(f.a(""))
    };
}
