/*
 * Identifies the app name, a playback error text and transport button labels.
 */
package com.quanemex.player;

public final class R$string {
    public static final int UnableToPlay = 0x7f070029;
    /**
     * Accessibility labels pair with the next, pause, play and previous controls.
     */
    public static final int accessibility_next = 0x7f07002e;
    public static final int accessibility_pause = 0x7f07002f;
    public static final int accessibility_play = 0x7f070030;
    public static final int accessibility_prev = 0x7f070031;
    public static final int app_name = 0x7f070037;

    public R$string() {
    }
}
