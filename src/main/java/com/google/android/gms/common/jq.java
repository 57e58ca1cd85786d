package com.google.android.gms.common;

final class jq {
  static final f[] a = {
      new jr(f.a("")),
      new js(f.a(
          ""))
  };
}
