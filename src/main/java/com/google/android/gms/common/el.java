/*
 * Holds a static array of two f entries, em then en, built once when the class initializes.
 */
package com.google.android.gms.common;

final class el {

    static final f[] entries = {
            new em(f.a("")),
            new en(f.a(""))
    };
}
