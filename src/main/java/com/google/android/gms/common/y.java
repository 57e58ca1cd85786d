/*
 * Static one-element f array holding a z, created when the class initializes.
 */
package com.google.android.gms.common;

final class y {
    static final f[] entries = new f[] {
        new z(f.a(""))
    };
}
