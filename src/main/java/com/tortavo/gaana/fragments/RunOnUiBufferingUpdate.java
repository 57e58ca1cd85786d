/*
 * Applies a buffering update on the UI thread and forwards the percentage only while the playback
 * state reports playing.
 */
package com.tortavo.gaana.fragments;

import com.quanemex.player.interfaces.IMediaPlayer;
import com.tortavo.gaana.player_framework.PlayerStatus;

class RunOnUiBufferingUpdate implements Runnable {
    final PlayerPlaybackCallbacks callbacks;
    final IMediaPlayer mp;
    final int percent;

    RunOnUiBufferingUpdate(PlayerPlaybackCallbacks callbacks, IMediaPlayer mp, int percent) {
        this.callbacks = callbacks;
        this.mp = mp;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (PlayerStatus.getCurrentState(callbacks.player.getContext()).isPlaying())
            callbacks.player.onBufferingUpdate(mp, percent);
        // Buffer-end handling runs whatever the play state, even when the update itself was
        // skipped.
        callbacks.player.onBufferEnd();
    }
}
