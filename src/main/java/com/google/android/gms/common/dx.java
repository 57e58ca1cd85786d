package com.google.android.gms.common;

final class dx {
   static final f[] a;

   static {
      f[] entries = new f[]{new dy(f.a("")), new dz(f.a(""))};
      a = entries;
   }
}
