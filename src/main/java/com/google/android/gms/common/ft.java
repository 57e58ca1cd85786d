/*
 * Passes its byte array to ff's constructor; getBytes returns f.a of a literal.
 */
package com.google.android.gms.common;

final class ft extends ff {
  ft(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] getBytes()
  {
    return f.a("");
  }
}
