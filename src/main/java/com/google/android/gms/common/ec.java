/*
 * Subclass of ff that passes its constructor bytes to the superclass, while its getBytes override
 * ignores them and returns f.a("").
 */
package com.google.android.gms.common;

final class ec extends ff {
    ec(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] getBytes() { return f.a(""); }
}
