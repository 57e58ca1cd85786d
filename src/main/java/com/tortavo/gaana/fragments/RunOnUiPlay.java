package com.tortavo.gaana.fragments;

/**
 * UI thread task that forwards play to the player.
 */
class RunOnUiPlay implements Runnable {
    final PlayerClosure2 handler;

    RunOnUiPlay(PlayerClosure2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerPlay();
    }
}
