/*
 * Passes constructor bytes up to ff, but getBytes returns f.a of a fixed literal instead.
 */
package com.google.android.gms.common;

final class jm extends ff {
  jm(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] getBytes() {
    return f.a(
        "");
  }
}
