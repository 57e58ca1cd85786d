/*
 * Static one-element f array holding an fw, created when the class initializes.
 */
package com.google.android.gms.common;

final class fv {
    static final f[] entries = new f[] {
        new fw(f.a(""))
    };
}
