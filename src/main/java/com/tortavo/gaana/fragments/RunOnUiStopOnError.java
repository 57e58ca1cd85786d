/*
 * Stops the player on the UI thread; displayErrorDialog posts it ahead of any error-specific
 * handling.
 */
package com.tortavo.gaana.fragments;

class RunOnUiStopOnError implements Runnable {
    final PlayerCommandsCallbacks handler;

    RunOnUiStopOnError(PlayerCommandsCallbacks handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerStop();
    }
}
