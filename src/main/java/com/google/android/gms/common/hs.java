/*
 * Supplies the first entry of hr.entries; getBytes returns f.a of a constant, not the constructor
 * bytes.
 */
package com.google.android.gms.common;

final class hs extends ff {

    hs(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] getBytes() {
        return f.a("");
    }

}
