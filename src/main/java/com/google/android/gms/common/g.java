/*
 * Static one-element f array, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class g {
    static final f[] entries = new f[] {
        new h(f.a(""))
    };
}
