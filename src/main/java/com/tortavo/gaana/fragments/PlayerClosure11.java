package com.tortavo.gaana.fragments;

import android.text.TextUtils;

/**
 * Turns the bottom title into a scrolling marquee on the player.
 */
class PlayerClosure11 implements Runnable {
    final Player player;

    PlayerClosure11(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        // A marquee scrolls only while the view is selected or focused, hence focus, selection and
        // requestFocus together.
        player.player_bottom_main_text.setFocusable(true);
        player.player_bottom_main_text.setFocusableInTouchMode(true);
        player.player_bottom_main_text.postInvalidate();
        player.player_bottom_main_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        player.player_bottom_main_text.setSelected(true);
        player.player_bottom_main_text.setHorizontalScrollBarEnabled(true);
        player.player_bottom_main_text.requestFocus();
    }
}
