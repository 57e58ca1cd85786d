/*
 * Static one-element f array holding a bj, created when the class initializes.
 */
package com.google.android.gms.common;

final class bi {
    static final f[] entries = new f[] {
        new bj(f.a(""))
    };
}
