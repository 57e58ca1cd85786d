package com.google.android.gms.common;

final class fl {
  static final f[] a;
  
  static
  {
    f[] arrayOfF = new f[3];
    arrayOfF[0] = new fm(f.a(""));
    arrayOfF[1] = new fn(f.a(""));
    arrayOfF[2] = new fo(f.a(""));
    a = arrayOfF;
  }
}
