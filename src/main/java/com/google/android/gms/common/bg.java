package com.google.android.gms.common;

final class bg extends ff {
    bg(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] b() { return f.a(""); }
}
