/*
 * Static f array of an ie and an if_ entry, in that order, built at class initialization.
 */
package com.google.android.gms.common;

final class id {
    static final f[] entries = new f[] {
        new ie(f.a("")),
        new if_(f.a(""))
    };
}
