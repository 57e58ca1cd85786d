/*
 * Passes its byte array to the parent constructor; getBytes ignores it and returns f.a of a
 * constant.
 */
package com.google.android.gms.common;

final class ho extends ff {

    ho(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] getBytes() {
        return f.a("");
    }

}
