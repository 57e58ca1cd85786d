/*
 * Holds a static array of two f entries, ex then ey, built once when the class initializes.
 */
package com.google.android.gms.common;

final class ew {

    static final f[] entries = {
            new ex(f.a("")),
            new ey(f.a(""))
    };
}
