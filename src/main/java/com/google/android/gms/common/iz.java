package com.google.android.gms.common;

final class iz
{
  static final f[] a = {
    new ja(f.a("")), 
    new jb(f.a("")) };
}
