/*
 * Adapts the quanemex callback interface to the tortavo one. Each of the five callbacks is passed
 * straight to the wrapped target with the same arguments, including the same IMediaPlayer
 * instance.
 */
package com.tortavo.ExoPlayerAdapters;

import com.quanemex.player.interfaces.IMediaPlayer;
import com.quanemex.player.util.PlayerCallbacksListener;

/**
 * Forwards every callback unchanged to the tortavo listener.
 */
public class PlayerCallbacksAdapter implements PlayerCallbacksListener {

    /**
     * Assigned once in the constructor and used by every callback; it is not null-checked.
     */
    com.tortavo.gaana.player_framework.PlayerCallbacksListener target;

    public PlayerCallbacksAdapter(com.tortavo.gaana.player_framework.PlayerCallbacksListener target) {
        this.target = target;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        target.onBufferingUpdate(mp, percent);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        target.onCompletion(mp);
    }

    @Override
    public void onError(IMediaPlayer mp, int what, int extra) {
        target.onError(mp, what, extra);
    }

    @Override
    public void onInfo(IMediaPlayer mp, int what, int extra) {
        target.onInfo(mp, what, extra);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        target.onPrepared(mp);
    }
}
