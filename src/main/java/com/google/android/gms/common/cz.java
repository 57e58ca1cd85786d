/*
 * Static one-element f array holding a da, created when the class initializes.
 */
package com.google.android.gms.common;

final class cz {
    static final f[] entries = new f[] {
        new da(f.a(""))
    };
}
