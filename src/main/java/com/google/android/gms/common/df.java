/*
 * Static one-element f array holding a dg, created when the class initializes.
 */
package com.google.android.gms.common;

final class df {
    static final f[] entries = new f[] {
        new dg(f.a(""))
    };
}
