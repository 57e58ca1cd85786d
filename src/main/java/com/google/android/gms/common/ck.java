/*
 * Static one-element f array holding a cl, created when the class initializes.
 */
package com.google.android.gms.common;

final class ck {
    static final f[] entries = new f[] {
        new cl(f.a(""))
    };
}
