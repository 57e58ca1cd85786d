/*
 * Static one-element f array holding an af, created when the class initializes.
 */
package com.google.android.gms.common;

final class ae {
    static final f[] entries = new f[] {
        new af(f.a(""))
    };
}
