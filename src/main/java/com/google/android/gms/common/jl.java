/*
 * Two f elements, a jm and a jn, each constructed from f.a output at class load.
 */
package com.google.android.gms.common;

final class jl
{
  static final f[] entries = {
    new jm(f.a("")), 
    new jn(f.a("")) };
}
