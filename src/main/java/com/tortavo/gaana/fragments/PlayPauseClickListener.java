/*
 * Passes clicks on to the player's common controls handler together with the clicked view.
 */
package com.tortavo.gaana.fragments;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final Player player;

    PlayPauseClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onclick_playerControls(v);
    }
}
