/*
 * Subclass of ff that passes its constructor bytes up to ff and overrides getBytes to return the
 * result of f.a.
 */
package com.google.android.gms.common;

final class h extends ff {
  @Override
  protected byte[] getBytes() {
    return f.a("");
  }

  h(byte[] bytes) {
    super(bytes);
  }
}
