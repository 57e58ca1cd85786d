/*
 * Static one-element f array, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class fi {
    static final f[] entries = new f[] {
        new fk(f.a(""))
    };
}
