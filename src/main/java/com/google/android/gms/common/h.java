package com.google.android.gms.common;

final class h extends ff {
  @Override
  protected byte[] b() {
    return f.a("");
  }

  h(byte[] bytes) {
    super(bytes);
  }
}
