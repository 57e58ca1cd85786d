package com.google.android.gms.common;

final class du {
   static final f[] a;

   static {
      f[] entries = new f[]{new dv(f.a("")), new dw(f.a(""))};
      a = entries;
   }
}
