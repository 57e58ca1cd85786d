/*
 * Static one-element f array holding a co, created when the class initializes.
 */
package com.google.android.gms.common;

final class cn {
    static final f[] entries = new f[] {
        new co(f.a(""))
    };
}
