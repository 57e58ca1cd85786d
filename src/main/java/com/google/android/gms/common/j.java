package com.google.android.gms.common;

final class j
{
  static final f[] a = new f[2];

  static
  {
    a[0] = new k(f.a(""));
    a[1] = new l(f.a(""));
  }
}
