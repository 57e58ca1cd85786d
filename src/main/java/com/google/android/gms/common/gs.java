/*
 * Static one-element f array holding a gt, created when the class initializes.
 */
package com.google.android.gms.common;

final class gs {
    static final f[] entries = new f[] {
        new gt(f.a(""))
    };
}
