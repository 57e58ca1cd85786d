/*
 * Holds a static f array of two entries, a jr followed by a js.
 */
package com.google.android.gms.common;

final class jq {
  static final f[] entries = {
      new jr(f.a("")),
      new js(f.a(
          ""))
  };
}
