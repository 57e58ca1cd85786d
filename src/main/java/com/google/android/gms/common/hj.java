/*
 * Holds one static array, filled when the class is initialized, of two f instances: an hk and an
 * hl, each built from f.a output.
 */
package com.google.android.gms.common;

final class hj
{
  static final f[] entries = { new hk(f.a("")), new hl(f.a("")) };
}
