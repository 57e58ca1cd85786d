/*
 * Holds a static array with a single f entry, an eh, built once when the class initializes.
 */
package com.google.android.gms.common;

final class eg {

    static final f[] entries = {
            new eh(f.a(""))
    };
}
