/*
 * Holds a static array of two entries, a gy and a gz, each built from f.a of a literal.
 */
package com.google.android.gms.common;

final class gx {
    static final f[] entries = new f[] {
        new gy(f.a("")),
        new gz(f.a(""))
    };
}
