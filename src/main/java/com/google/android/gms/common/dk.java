/*
 * Same pattern as dj: getBytes returns the result of f.a rather than the constructor's bytes.
 */
package com.google.android.gms.common;

final class dk extends ff {

    dk(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] getBytes() {
        return f.a("");
    }
}
