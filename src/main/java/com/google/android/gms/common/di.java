/*
 * Static two-element f array, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class di {
    static final f[] entries = new f[] {
        new dj(f.a("")),
        new dk(f.a(""))
    };
}
