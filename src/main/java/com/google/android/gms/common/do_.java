/*
 * Holds a static two-element f array of dp and dq instances, built when the class initializes.
 */
package com.google.android.gms.common;

final class do_ {

    static final f[] entries = new f[] {
            new dp(f.a("")), new dq(f.a(""))
    };
}
