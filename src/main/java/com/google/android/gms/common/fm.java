package com.google.android.gms.common;

final class fm extends ff {
    fm(byte[] bytes) {
        super(bytes);
    }
    @Override
    protected byte[] b() { return f.a(""); }
}
