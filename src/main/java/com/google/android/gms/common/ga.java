/*
 * Static one-element f array holding a gb, created when the class initializes.
 */
package com.google.android.gms.common;

final class ga {
    static final f[] entries = new f[] {
        new gb(f.a(""))
    };
}
