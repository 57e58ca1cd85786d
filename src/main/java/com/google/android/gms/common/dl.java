/*
 * Holds a static two-element f array of dm and dn instances, built once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class dl {

    static final f[] entries = new f[] {
            new dm(f.a("")), new dn(f.a(""))
    };
}
