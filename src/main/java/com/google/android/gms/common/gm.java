/*
 * Static one-element f array holding a gn, created when the class initializes.
 */
package com.google.android.gms.common;

final class gm {
    static final f[] entries = new f[] {
        new gn(f.a(""))
    };
}
