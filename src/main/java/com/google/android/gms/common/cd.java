/*
 * Static one-element f array holding a ce, created when the class initializes.
 */
package com.google.android.gms.common;

final class cd {
    static final f[] entries = new f[] {
        new ce(f.a(""))
    };
}
