/*
 * Subclass of ff that passes its constructor bytes to the superclass, while its getBytes override
 * ignores them and returns f.a("").
 */
package com.google.android.gms.common;

final class ex extends ff {
    ex(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] getBytes() { return f.a(""); }
}
