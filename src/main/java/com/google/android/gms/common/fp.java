package com.google.android.gms.common;

final class fp {
  static final f[] a;
  
  static
  {
    f[] arrayOfF = new f[2];
    arrayOfF[0] = new fq(f.a(""));
    arrayOfF[1] = new fr(f.a(""));
    a = arrayOfF;
  }
}
