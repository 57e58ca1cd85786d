/*
 * Static one-element f array holding a gh, created when the class initializes.
 */
package com.google.android.gms.common;

final class gg {
    static final f[] entries = new f[] {
        new gh(f.a(""))
    };
}
