/*
 * Static one-element f array holding a ge, created when the class initializes.
 */
package com.google.android.gms.common;

final class gd {
    static final f[] entries = new f[] {
        new ge(f.a(""))
    };
}
