/*
 * Static one-element f array holding a ci, created when the class initializes.
 */
package com.google.android.gms.common;

final class ch {
    static final f[] entries = new f[] {
        new ci(f.a(""))
    };
}
