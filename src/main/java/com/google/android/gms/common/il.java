/*
 * Static one-element f array holding an im, created when the class initializes.
 */
package com.google.android.gms.common;

final class il {
    static final f[] entries = new f[] {
        new im(f.a(""))
    };
}
