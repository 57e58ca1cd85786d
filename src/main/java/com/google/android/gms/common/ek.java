package com.google.android.gms.common;

final class ek extends ff {
    ek(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] b() { return f.a(""); }
}
