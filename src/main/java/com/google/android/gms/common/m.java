/*
 * Static one-element f array holding an n, created when the class initializes.
 */
package com.google.android.gms.common;

final class m {
    static final f[] entries = new f[] {
        new n(f.a(""))
    };
}
