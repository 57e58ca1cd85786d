/*
 * Static one-element f array holding a gk, created when the class initializes.
 */
package com.google.android.gms.common;

final class gj {
    static final f[] entries = new f[] {
        new gk(f.a(""))
    };
}
