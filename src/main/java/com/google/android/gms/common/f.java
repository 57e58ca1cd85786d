package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An entry of a group: its bytes; two entries with the same bytes are equal.
 */
abstract class f {
    private final byte[] bytes;

    /**
     * Not copied; mutating the array later changes equals and hashCode.
     */
    f(byte[] bytes) {
        this.bytes = bytes;
    }

    // The bytes of the entry's string, one byte per character.
    static byte[] a(String s) {
        // Characters above U+00FF become '?'.
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f && Arrays.equals(bytes, ((f) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
