/*
 * Static one-element f array holding a jx, created when the class initializes.
 */
package com.google.android.gms.common;

final class jw {
    static final f[] entries = new f[] {
        new jx(f.a(""))
    };
}
