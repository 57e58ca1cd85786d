/*
 * Supplies the second entry of hr.entries; getBytes returns f.a of a constant, not the constructor
 * bytes.
 */
package com.google.android.gms.common;

final class ht extends ff {

    ht(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] getBytes() {
        return f.a("");
    }

}
