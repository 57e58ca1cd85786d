/*
 * Static one-element f array holding an fh, created when the class initializes.
 */
package com.google.android.gms.common;

final class fg {
    static final f[] entries = new f[] {
        new fh(f.a(""))
    };
}
