/*
 * Passes its byte array up to ff and overrides getBytes with f.a of a string literal, without
 * using the constructor argument.
 */
package com.google.android.gms.common;

final class gw extends ff {
    gw(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] getBytes() {
        return f.a("");
    }
}
