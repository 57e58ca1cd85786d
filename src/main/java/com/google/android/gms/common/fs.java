/*
 * Holds a two-entry f table, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class fs {
  static final f[] entries = new f[2];
  
  static
  {
    entries[0] = new ft(f.a(""));
    entries[1] = new fu(f.a(""));
  }
}
