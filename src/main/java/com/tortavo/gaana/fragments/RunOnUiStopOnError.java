package com.tortavo.gaana.fragments;

/**
 * Stop issued first when an error dialog is requested.
 */
class RunOnUiStopOnError implements Runnable {
    final PlayerClosure2 handler;

    RunOnUiStopOnError(PlayerClosure2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerStop();
    }
}
