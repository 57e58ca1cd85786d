/*
 * Subclass of ff that forwards its constructor bytes upward; its getBytes calls f.a again on each
 * invocation.
 */
package com.google.android.gms.common;

final class jd extends ff
{
  jd(byte[] bytes)
  {
    super(bytes);
  }

  @Override
  protected final byte[] getBytes()
  {
    return f.a("");
  }
}
