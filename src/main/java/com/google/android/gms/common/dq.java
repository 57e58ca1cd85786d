/*
 * Subclass of ff that passes bytes to super and overrides getBytes with f.a's output.
 */
package com.google.android.gms.common;

final class dq extends ff {
   dq(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] getBytes() {
      return f.a("");
   }
}
