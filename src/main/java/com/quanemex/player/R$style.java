/*
 * Identifies the notification text style, a general action style, and separate styles for the
 * collapse, next, play and previous buttons.
 */
package com.quanemex.player;

public final class R$style {
    public static final int NotificationAction = 0x7f0b0002;
    public static final int NotificationAction_Collapse = 0x7f0b0003;
    public static final int NotificationAction_Next = 0x7f0b0004;
    public static final int NotificationAction_Play = 0x7f0b0005;
    public static final int NotificationAction_Previous = 0x7f0b0006;
    public static final int NotificationText = 0x7f0b0007;

    public R$style() {
    }
}
