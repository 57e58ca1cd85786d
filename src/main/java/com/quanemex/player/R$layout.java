/*
 * Identifies three notification layout templates: the base, the expanded base, and a v404 variant.
 */
package com.quanemex.player;

public final class R$layout {
    public static final int notification_template_base = 0x7f040012;
    public static final int notification_template_expanded_base = 0x7f040013;
    public static final int notification_template_v404 = 0x7f040014;

    public R$layout() {
    }
}
