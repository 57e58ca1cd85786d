/*
 * Touch listener that returns true for every event, which consumes the touches so the attached
 * view's own touch handling never sees them.
 */
package com.tortavo.gaana.fragments;

import android.view.MotionEvent;
import android.view.View;

class SeekBarTouchListener implements View.OnTouchListener {
    final Player player;

    SeekBarTouchListener(Player player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
