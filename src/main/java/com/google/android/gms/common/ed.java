/*
 * Holds a static array of two f entries, ee then ef, built once when the class initializes.
 */
package com.google.android.gms.common;

final class ed {

    static final f[] entries = {
            new ee(f.a("")),
            new ef(f.a(""))
    };
}
