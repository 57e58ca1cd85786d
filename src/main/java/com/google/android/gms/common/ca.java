/*
 * Static one-element f array holding a cb, created when the class initializes.
 */
package com.google.android.gms.common;

final class ca {
    static final f[] entries = new f[] {
        new cb(f.a(""))
    };
}
