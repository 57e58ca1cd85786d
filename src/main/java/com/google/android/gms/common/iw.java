/*
 * Builds a two-element f array once, when the class first loads.
 */
package com.google.android.gms.common;

final class iw
{
  static final f[] entries = { 
    new ix(f.a("")), 
    new iy(f.a("")) };
}
