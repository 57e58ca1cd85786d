/*
 * Static one-element f array holding a cr, created when the class initializes.
 */
package com.google.android.gms.common;

final class cq {
    static final f[] entries = new f[] {
        new cr(f.a(""))
    };
}
