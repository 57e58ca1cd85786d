/*
 * Identifies the notification transport icons and two album artwork placeholder images.
 */
package com.quanemex.player;

public final class R$drawable {
    public static final int ic_notif_next = 0x7f020031;
    public static final int ic_notif_pause = 0x7f020032;
    public static final int ic_notif_play = 0x7f020033;
    public static final int ic_notif_previous = 0x7f020034;
    public static final int ic_notif_remove = 0x7f020035;
    /**
     * Separate identifiers for the normal and large placeholder artwork images.
     */
    public static final int placeholder_album_artwork = 0x7f020043;
    public static final int placeholder_album_artwork_large = 0x7f020044;

    public R$drawable() {
    }
}
