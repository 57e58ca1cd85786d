package com.tortavo.gaana.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true to consume every touch, so nothing beneath this view gets it.
 */
class PlayerClosure8 implements View.OnTouchListener {
    final Player player;

    PlayerClosure8(Player player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
