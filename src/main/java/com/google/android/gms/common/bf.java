/*
 * Static one-element f array holding a bg, created when the class initializes.
 */
package com.google.android.gms.common;

final class bf {
    static final f[] entries = new f[] {
        new bg(f.a(""))
    };
}
