/*
 * Static one-element f array holding a bv, created when the class initializes.
 */
package com.google.android.gms.common;

final class bu {
    static final f[] entries = new f[] {
        new bv(f.a(""))
    };
}
