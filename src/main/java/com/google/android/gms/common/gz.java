/*
 * Passes its byte array up to ff and overrides getBytes with f.a of a literal, not the constructor
 * argument.
 */
package com.google.android.gms.common;

final class gz extends ff {
    gz(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] getBytes() {
        return f.a("");
    }
}
