/*
 * Holds two f entries, built once when the class is first initialized.
 */
package com.google.android.gms.common;

final class fp {
  static final f[] entries = new f[2];
  
  static
  {
    entries[0] = new fq(f.a(""));
    entries[1] = new fr(f.a(""));
  }
}
