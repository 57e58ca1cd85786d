package com.google.android.gms.common;

final class jl
{
  static final f[] a = {
    new jm(f.a("")), 
    new jn(f.a("")) };
}
