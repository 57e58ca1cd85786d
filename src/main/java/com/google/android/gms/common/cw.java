/*
 * Static one-element f array holding a cx, created when the class initializes.
 */
package com.google.android.gms.common;

final class cw {
    static final f[] entries = new f[] {
        new cx(f.a(""))
    };
}
