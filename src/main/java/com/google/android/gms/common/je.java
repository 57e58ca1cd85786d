/*
 * Subclass of ff mirroring jd: it passes the bytes to super, and getBytes returns a new f.a call.
 */
package com.google.android.gms.common;

final class je extends ff
{
  je(byte[] bytes)
  {
    super(bytes);
  }

  @Override
  protected final byte[] getBytes()
  {
    return f.a("");
  }
}
