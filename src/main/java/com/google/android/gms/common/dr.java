/*
 * Holds a two-entry group of f values, a ds then a dt, read by e.
 */
package com.google.android.gms.common;

final class dr {
   static final f[] entries = new f[]{new ds(f.a("")), new dt(f.a(""))};
}
