/*
 * Static one-element f array holding an fa, created when the class initializes.
 */
package com.google.android.gms.common;

final class ez {
    static final f[] entries = new f[] {
        new fa(f.a(""))
    };
}
