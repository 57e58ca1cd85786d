/*
 * Static one-element f array holding an ar, created when the class initializes.
 */
package com.google.android.gms.common;

final class aq {
    static final f[] entries = new f[] {
        new ar(f.a(""))
    };
}
