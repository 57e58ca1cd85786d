/*
 * Supplies integer identifiers for dimension resources: activity margins, a radio row, the
 * player's bottom controls and the playback notification layouts. Each field is a compile-time
 * constant, so callers inline its value. Changing a value here therefore has no effect on classes
 * compiled earlier until they are recompiled.
 */
package com.quanemex.player;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f08000c;
    public static final int activity_vertical_margin = 0x7f080017;
    public static final int home_radio_row_height = 0x7f080008;
    /**
     * Notification sizes cover the action buttons, the large artwork icon, and the expanded view's
     * buttons, padding and height.
     */
    public static final int notification_action_height = 0x7f080057;
    public static final int notification_action_padding = 0x7f080058;
    public static final int notification_action_width = 0x7f080059;
    public static final int notification_big_icon_height = 0x7f08005a;
    public static final int notification_big_icon_width = 0x7f08005b;
    public static final int notification_expanded_button_height = 0x7f08005c;
    public static final int notification_expanded_button_padding = 0x7f08005d;
    public static final int notification_expanded_buttons_divider_padding = 0x7f08005e;
    public static final int notification_expanded_collapse_padding = 0x7f08005f;
    public static final int notification_expanded_content_padding_top = 0x7f080060;
    public static final int notification_expanded_height = 0x7f080061;
    public static final int notification_info_container_padding_bottom = 0x7f080062;
    public static final int notification_info_container_padding_left = 0x7f080063;
    public static final int player_bottom_control_height = 0x7f080067;
    public static final int player_bottom_control_height_half = 0x7f080068;
    public static final int touch_padding = 0x7f08007e;

    public R$dimen() {
    }
}
