/*
 * Restarts the marquee scroll of the player's bottom title when run: the text is made focusable,
 * set to marquee ellipsizing, selected and given focus, as a marquee only scrolls while its view
 * is selected or focused.
 */
package com.tortavo.gaana.fragments;

import android.text.TextUtils;

class ResetPauseStateRunnable implements Runnable {
    final Player player;

    ResetPauseStateRunnable(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.playerBottomMainText.setFocusable(true);
        player.playerBottomMainText.setFocusableInTouchMode(true);
        player.playerBottomMainText.postInvalidate();
        player.playerBottomMainText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        player.playerBottomMainText.setSelected(true);
        player.playerBottomMainText.setHorizontalScrollBarEnabled(true);
        player.playerBottomMainText.requestFocus();
    }
}
