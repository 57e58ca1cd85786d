/*
 * Static one-element f array holding an es, created when the class initializes.
 */
package com.google.android.gms.common;

final class er {
    static final f[] entries = new f[] {
        new es(f.a(""))
    };
}
