/*
 * Holds a static f array of two entries, a ju followed by a jv.
 */
package com.google.android.gms.common;

final class jt {
  static final f[] entries = {
      new ju(f.a(
          "")),
      new jv(f.a(
          ""))
  };
}
