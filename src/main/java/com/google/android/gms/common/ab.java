/*
 * Static one-element f array holding an ac, created when the class initializes.
 */
package com.google.android.gms.common;

final class ab {
    static final f[] entries = new f[] {
        new ac(f.a(""))
    };
}
