/*
 * Holds three f entries, built once when the class is first initialized.
 */
package com.google.android.gms.common;

final class fl {
  static final f[] entries = new f[3];
  
  static
  {
    entries[0] = new fm(f.a(""));
    entries[1] = new fn(f.a(""));
    entries[2] = new fo(f.a(""));
  }
}
