/*
 * Static one-element f array holding a bd, created when the class initializes.
 */
package com.google.android.gms.common;

final class bc {
    static final f[] entries = new f[] {
        new bd(f.a(""))
    };
}
