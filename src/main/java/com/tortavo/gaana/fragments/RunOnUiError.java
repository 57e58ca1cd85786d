package com.tortavo.gaana.fragments;

/**
 * Stops the player after a playback error.
 */
class RunOnUiError implements Runnable {
    final PlayerClosure3 callbacks;

    RunOnUiError(PlayerClosure3 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.player.onPlayerStop();
    }
}
