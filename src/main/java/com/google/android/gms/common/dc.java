/*
 * Static one-element f array holding a dd, created when the class initializes.
 */
package com.google.android.gms.common;

final class dc {
    static final f[] entries = new f[] {
        new dd(f.a(""))
    };
}
