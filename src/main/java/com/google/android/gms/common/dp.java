/*
 * Subclass of ff whose getBytes override returns the result of f.a instead of its constructor
 * bytes.
 */
package com.google.android.gms.common;

final class dp extends ff {

    dp(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] getBytes() {
        return f.a("");
    }
}
