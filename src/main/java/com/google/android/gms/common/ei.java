/*
 * Holds a static array of two f entries, ej then ek, built once when the class initializes.
 */
package com.google.android.gms.common;

final class ei {

    static final f[] entries = {
            new ej(f.a("")),
            new ek(f.a(""))
    };
}
