/*
 * Subclass of ff whose getBytes override returns the result of f.a, not the bytes passed to the
 * constructor.
 */
package com.google.android.gms.common;

final class dj extends ff {

    dj(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] getBytes() {
        return f.a("");
    }
}
