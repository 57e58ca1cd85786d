/*
 * Two-slot f array, sized up front and filled by the static block at class load.
 */
package com.google.android.gms.common;

final class j
{
  static final f[] entries = new f[2];

  static
  {
    entries[0] = new k(f.a(""));
    entries[1] = new l(f.a(""));
  }
}
