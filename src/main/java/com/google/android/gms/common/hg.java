/*
 * Holds one static array, filled when the class is initialized, of two f instances: an hh and an
 * hi, each built from f.a output.
 */
package com.google.android.gms.common;

final class hg
{
  static final f[] entries = { new hh(f.a("")), new hi(f.a("")) };
}
