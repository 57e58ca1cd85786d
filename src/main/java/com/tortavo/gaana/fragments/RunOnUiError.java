/*
 * Stops the player on the UI thread after the media player reports error code -1000.
 */
package com.tortavo.gaana.fragments;

class RunOnUiError implements Runnable {
    final PlayerPlaybackCallbacks callbacks;

    RunOnUiError(PlayerPlaybackCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.player.onPlayerStop();
    }
}
