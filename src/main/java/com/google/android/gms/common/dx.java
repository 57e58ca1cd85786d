/*
 * Holds a two-entry group of f values, a dy then a dz, read by e.
 */
package com.google.android.gms.common;

final class dx {
   static final f[] entries = new f[]{new dy(f.a("")), new dz(f.a(""))};
}
