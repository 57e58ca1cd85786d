/*
 * Static one-element f array holding a t, created when the class initializes.
 */
package com.google.android.gms.common;

final class s {
    static final f[] entries = new f[] {
        new t(f.a(""))
    };
}
