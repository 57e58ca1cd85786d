package com.google.android.gms.common;

final class iw
{
  static final f[] a = { 
    new ix(f.a("")), 
    new iy(f.a("")) };
}
