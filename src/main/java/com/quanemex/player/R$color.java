/*
 * Names two color resource identifiers as compile-time integer constants for code to reference.
 */
package com.quanemex.player;

public final class R$color {
    public static final int colorPrimary = 0x7f0a004a;
    public static final int gaana_grey = 0x7f0a005a;

    public R$color() {
    }
}
