/*
 * Static one-element f array holding an iu, created when the class initializes.
 */
package com.google.android.gms.common;

final class it {
    static final f[] entries = new f[] {
        new iu(f.a(""))
    };
}
