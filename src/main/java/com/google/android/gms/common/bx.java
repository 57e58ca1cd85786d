/*
 * Static one-element f array holding a by, created when the class initializes.
 */
package com.google.android.gms.common;

final class bx {
    static final f[] entries = new f[] {
        new by(f.a(""))
    };
}
