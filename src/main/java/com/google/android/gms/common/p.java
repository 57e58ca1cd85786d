/*
 * Static one-element f array holding a q, created when the class initializes.
 */
package com.google.android.gms.common;

final class p {
    static final f[] entries = new f[] {
        new q(f.a(""))
    };
}
