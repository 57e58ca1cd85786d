package com.google.android.gms.common;

final class ji
{
  static final f[] a = {
    new jj(f.a("")), 
    new jk(f.a("")) };
}
