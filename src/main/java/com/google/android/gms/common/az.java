/*
 * Static one-element f array holding a ba, created when the class initializes.
 */
package com.google.android.gms.common;

final class az {
    static final f[] entries = new f[] {
        new ba(f.a(""))
    };
}
