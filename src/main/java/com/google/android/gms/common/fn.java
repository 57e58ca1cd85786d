/*
 * Passes its byte array to ff's constructor; its getBytes override always returns f.a of one
 * literal.
 */
package com.google.android.gms.common;

final class fn extends ff {
  fn(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] getBytes()
  {
    return f.a("");
  }
}
