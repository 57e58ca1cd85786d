/*
 * UI-thread task posted by the command callbacks when playback resumes.
 */
package com.tortavo.gaana.fragments;

class RunOnUiResume implements Runnable {
    final PlayerCommandsCallbacks handler;

    RunOnUiResume(PlayerCommandsCallbacks handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.player.onPlayerResume();
    }
}
