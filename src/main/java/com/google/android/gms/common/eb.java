/*
 * Subclass of ff that passes bytes to super and overrides getBytes with f.a's output.
 */
package com.google.android.gms.common;

final class eb extends ff {
   eb(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] getBytes() {
      return f.a("");
   }
}
