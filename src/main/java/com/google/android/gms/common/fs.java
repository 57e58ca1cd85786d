package com.google.android.gms.common;

final class fs {
  static final f[] a;
  
  static
  {
    f[] arrayOfF = new f[2];
    arrayOfF[0] = new ft(f.a(""));
    arrayOfF[1] = new fu(f.a(""));
    a = arrayOfF;
  }
}
