/*
 * Passes its byte array to ff's constructor; getBytes returns f.a of a fixed literal.
 */
package com.google.android.gms.common;

final class fk extends ff {
  fk(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
  }
  
  @Override
  protected byte[] getBytes()
  {
    return f.a("");
  }
}
