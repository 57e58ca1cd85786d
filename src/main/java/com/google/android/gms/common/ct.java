/*
 * Static one-element f array holding a cu, created when the class initializes.
 */
package com.google.android.gms.common;

final class ct {
    static final f[] entries = new f[] {
        new cu(f.a(""))
    };
}
