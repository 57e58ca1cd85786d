/*
 * Identifies the views inside the playback notification layouts in two parallel sets, one for the
 * collapsed base template and one for the expanded template. Each set has an image, text lines,
 * and previous, play, next and collapse controls.
 */
package com.quanemex.player;

public final class R$id {
    public static final int notification_base = 0x7f0e0063;
    public static final int notification_base_collapse = 0x7f0e006a;
    public static final int notification_base_image = 0x7f0e0064;
    public static final int notification_base_line_one = 0x7f0e0065;
    public static final int notification_base_line_two = 0x7f0e0066;
    public static final int notification_base_next = 0x7f0e0069;
    public static final int notification_base_play = 0x7f0e0068;
    public static final int notification_base_previous = 0x7f0e0067;
    public static final int notification_expanded_base_collapse = 0x7f0e0070;
    public static final int notification_expanded_base_image = 0x7f0e006b;
    public static final int notification_expanded_base_line_one = 0x7f0e0071;
    public static final int notification_expanded_base_line_three = 0x7f0e0073;
    public static final int notification_expanded_base_line_two = 0x7f0e0072;
    public static final int notification_expanded_base_next = 0x7f0e006f;
    public static final int notification_expanded_base_play = 0x7f0e006e;
    public static final int notification_expanded_base_previous = 0x7f0e006d;
    /**
     * Only the expanded set has a third text line and a container id for its button row.
     */
    public static final int notification_expanded_buttons = 0x7f0e006c;

    public R$id() {
    }
}
