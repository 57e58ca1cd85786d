package com.tortavo.gaana.fragments;

/**
 * UI thread task that forwards pause to the player.
 */
class RunOnUiPause implements Runnable {
    final PlayerClosure2 handler;

    RunOnUiPause(PlayerClosure2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerPause();
    }
}
