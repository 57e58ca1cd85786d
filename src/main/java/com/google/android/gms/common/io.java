/*
 * Static one-element f array holding an ip, created when the class initializes.
 */
package com.google.android.gms.common;

final class io {
    static final f[] entries = new f[] {
        new ip(f.a(""))
    };
}
