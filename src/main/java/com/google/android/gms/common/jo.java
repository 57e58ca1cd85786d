package com.google.android.gms.common;

final class jo {
  static final f[] a = {
      new jp(f.a(""))
  };
}
