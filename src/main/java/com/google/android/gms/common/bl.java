/*
 * Static one-element f array holding a bm, created when the class initializes.
 */
package com.google.android.gms.common;

final class bl {
    static final f[] entries = new f[] {
        new bm(f.a(""))
    };
}
