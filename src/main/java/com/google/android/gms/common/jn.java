/*
 * Passes constructor bytes up to ff, but getBytes returns f.a of a fixed literal instead.
 */
package com.google.android.gms.common;

final class jn extends ff {
  jn(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] getBytes() {
    return f.a(
        "");
  }
}
