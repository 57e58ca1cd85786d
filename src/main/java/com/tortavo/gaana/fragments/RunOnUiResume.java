package com.tortavo.gaana.fragments;

/**
 * UI thread task that forwards resume to the player.
 */
class RunOnUiResume implements Runnable {
    final PlayerClosure2 handler;

    RunOnUiResume(PlayerClosure2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerResume();
    }
}
