package com.google.android.gms.common;

/**
 * An entry made from its bytes, which it can give again.
 */
abstract class ff extends f {
    ff(byte[] bytes) {
        super(bytes);
    }

    /**
     * Overrides build bytes anew; equals still uses the constructor's array.
     */
    abstract byte[] getBytes();
}
