/*
 * UI-thread task that applies a play command to the player.
 */
package com.tortavo.gaana.fragments;

class RunOnUiPlay implements Runnable {
    final PlayerCommandsCallbacks handler;

    RunOnUiPlay(PlayerCommandsCallbacks handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerPlay();
    }
}
