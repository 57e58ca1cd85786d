/*
 * Holds a static f array with a single entry, a jp built from f.a.
 */
package com.google.android.gms.common;

final class jo {
  static final f[] entries = {
      new jp(f.a(""))
  };
}
