/*
 * Static one-element f array holding a gq, created when the class initializes.
 */
package com.google.android.gms.common;

final class gp {
    static final f[] entries = new f[] {
        new gq(f.a(""))
    };
}
