/*
 * UI-thread task posted by the command callbacks to apply a pause to the player.
 */
package com.tortavo.gaana.fragments;

class RunOnUiPause implements Runnable {
    final PlayerCommandsCallbacks handler;

    RunOnUiPause(PlayerCommandsCallbacks handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerPause();
    }
}
