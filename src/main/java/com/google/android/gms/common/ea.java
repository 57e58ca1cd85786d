/*
 * Holds a two-entry group of f values, an eb then an ec, read by e.
 */
package com.google.android.gms.common;

final class ea {
   static final f[] entries = new f[]{new eb(f.a("")), new ec(f.a(""))};
}
