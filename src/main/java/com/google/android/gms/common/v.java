/*
 * Static one-element f array holding a w, created when the class initializes.
 */
package com.google.android.gms.common;

final class v {
    static final f[] entries = new f[] {
        new w(f.a(""))
    };
}
