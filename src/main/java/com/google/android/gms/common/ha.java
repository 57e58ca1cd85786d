/*
 * Holds one static array, filled when the class is initialized, of two f instances: an hb and an
 * hc, each built from f.a output.
 */
package com.google.android.gms.common;

final class ha
{
  static final f[] entries = { new hb(f.a("")), new hc(f.a("")) };
}
