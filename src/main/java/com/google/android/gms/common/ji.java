/*
 * Fixed-length two-element f array, filled once during static initialization.
 */
package com.google.android.gms.common;

final class ji
{
  static final f[] entries = {
    new jj(f.a("")), 
    new jk(f.a("")) };
}
