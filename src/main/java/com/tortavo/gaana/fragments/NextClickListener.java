/*
 * Forwards clicks to the player's shared controls handler, which receives the clicked view.
 */
package com.tortavo.gaana.fragments;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final Player player;

    NextClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onclick_playerControls(v);
    }
}
