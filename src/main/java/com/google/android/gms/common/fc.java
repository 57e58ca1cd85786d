/*
 * Static one-element f array holding an fd, created when the class initializes.
 */
package com.google.android.gms.common;

final class fc {
    static final f[] entries = new f[] {
        new fd(f.a(""))
    };
}
