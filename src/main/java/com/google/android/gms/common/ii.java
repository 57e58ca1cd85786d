/*
 * Static one-element f array holding an ij, created when the class initializes.
 */
package com.google.android.gms.common;

final class ii {
    static final f[] entries = new f[] {
        new ij(f.a(""))
    };
}
