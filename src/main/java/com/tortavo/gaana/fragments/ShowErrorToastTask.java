/*
 * Shows a toast on the UI thread with the message and duration that displayErrorToast received;
 * the duration goes straight to Toast.makeText, so it must be one of that API's length values.
 */
package com.tortavo.gaana.fragments;

import android.widget.Toast;

class ShowErrorToastTask implements Runnable {
    final PlayerCommandsCallbacks handler;
    final String message;
    final int duration;

    ShowErrorToastTask(PlayerCommandsCallbacks handler, String message, int duration) {
        this.handler = handler;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(handler.player.getContext(), message, duration).show();
    }
}
