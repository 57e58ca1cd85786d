/*
 * UI-thread task that applies a stop command to the player.
 */
package com.tortavo.gaana.fragments;

class RunOnUiStop implements Runnable {
    final PlayerCommandsCallbacks handler;

    RunOnUiStop(PlayerCommandsCallbacks handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerStop();
    }
}
