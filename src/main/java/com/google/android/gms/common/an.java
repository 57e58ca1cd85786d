/*
 * Static one-element f array holding an ao, created when the class initializes.
 */
package com.google.android.gms.common;

final class an {
    static final f[] entries = new f[] {
        new ao(f.a(""))
    };
}
