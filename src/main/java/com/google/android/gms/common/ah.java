/*
 * Static one-element f array holding an ai, created when the class initializes.
 */
package com.google.android.gms.common;

final class ah {
    static final f[] entries = new f[] {
        new ai(f.a(""))
    };
}
