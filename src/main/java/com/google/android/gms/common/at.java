/*
 * Static one-element f array holding an au, created when the class initializes.
 */
package com.google.android.gms.common;

final class at {
    static final f[] entries = new f[] {
        new au(f.a(""))
    };
}
