/*
 * Holds a two-entry group of f values, a dv then a dw, read by e.
 */
package com.google.android.gms.common;

final class du {
   static final f[] entries = new f[]{new dv(f.a("")), new dw(f.a(""))};
}
