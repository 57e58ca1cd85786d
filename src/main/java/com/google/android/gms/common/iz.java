/*
 * Static two-element f array whose elements are constructed from f.a results at class load.
 */
package com.google.android.gms.common;

final class iz
{
  static final f[] entries = {
    new ja(f.a("")), 
    new jb(f.a("")) };
}
