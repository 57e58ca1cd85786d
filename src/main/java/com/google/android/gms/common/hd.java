/*
 * Holds one static array, filled when the class is initialized, of two f instances: an he and an
 * hf, each built from f.a output.
 */
package com.google.android.gms.common;

final class hd
{
  static final f[] entries = { new he(f.a("")), new hf(f.a("")) };
}
