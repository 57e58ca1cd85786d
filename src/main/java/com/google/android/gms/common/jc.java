package com.google.android.gms.common;

final class jc
{
  static final f[] a = { 
    new jd(f.a("")), 
    new je(f.a("")) };
}
