/*
 * Static one-element f array holding a bs, created when the class initializes.
 */
package com.google.android.gms.common;

final class br {
    static final f[] entries = new f[] {
        new bs(f.a(""))
    };
}
