/*
 * Holds a static array of two f entries, ep then eq, built once when the class initializes.
 */
package com.google.android.gms.common;

final class eo {

    static final f[] entries = {
            new ep(f.a("")),
            new eq(f.a(""))
    };
}
