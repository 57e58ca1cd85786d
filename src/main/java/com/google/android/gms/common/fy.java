/*
 * Static one-element f array holding an fz, created when the class initializes.
 */
package com.google.android.gms.common;

final class fy {
    static final f[] entries = new f[] {
        new fz(f.a(""))
    };
}
