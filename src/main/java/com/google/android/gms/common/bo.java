/*
 * Static one-element f array holding a bp, created when the class initializes.
 */
package com.google.android.gms.common;

final class bo {
    static final f[] entries = new f[] {
        new bp(f.a(""))
    };
}
