package com.google.android.gms.common;

final class hd
{
  static final f[] a = { new he(f.a("")), new hf(f.a("")) };
}
