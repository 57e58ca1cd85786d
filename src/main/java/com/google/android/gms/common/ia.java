/*
 * Static one-element f array holding an ib, created when the class initializes.
 */
package com.google.android.gms.common;

final class ia {
    static final f[] entries = new f[] {
        new ib(f.a(""))
    };
}
