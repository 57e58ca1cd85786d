/*
 * Static one-element f array holding an ax, created when the class initializes.
 */
package com.google.android.gms.common;

final class aw {
    static final f[] entries = new f[] {
        new ax(f.a(""))
    };
}
