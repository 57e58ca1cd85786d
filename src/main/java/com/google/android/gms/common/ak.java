/*
 * Static one-element f array holding an al, created when the class initializes.
 */
package com.google.android.gms.common;

final class ak {
    static final f[] entries = new f[] {
        new al(f.a(""))
    };
}
