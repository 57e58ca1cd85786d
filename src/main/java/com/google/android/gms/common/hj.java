package com.google.android.gms.common;

final class hj
{
  static final f[] a = { new hk(f.a("")), new hl(f.a("")) };
}
