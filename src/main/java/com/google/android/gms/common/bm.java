/*
 * ff entry whose equality uses the constructor bytes, while getBytes re-encodes with f.a on each
 * call.
 */
package com.google.android.gms.common;

final class bm extends ff {
    bm(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] getBytes() { return f.a(""); }
}
