/*
 * Static one-element f array holding an ir, created when the class initializes.
 */
package com.google.android.gms.common;

final class iq {
    static final f[] entries = new f[] {
        new ir(f.a(""))
    };
}
