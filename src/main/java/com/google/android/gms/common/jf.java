/*
 * Holds two f elements, built from f.a output when the class loads.
 */
package com.google.android.gms.common;

final class jf
{
  static final f[] entries = { 
    new jg(f.a("")), 
    new jh(f.a("")) };
}
