package com.quanemex.player.util;

import com.quanemex.player.interfaces.IMediaPlayer;

/**
 * Hears the engine's events; they may come on any thread.
 */
public interface PlayerCallbacksListener {
    /**
     * percent is how much of the stream has buffered, from 0 to 100.
     */
    void onBufferingUpdate(IMediaPlayer mp, int percent);

    void onCompletion(IMediaPlayer mp);

    // A stream that cannot be played comes with what == -1000.
    void onError(IMediaPlayer mp, int what, int extra);

    void onInfo(IMediaPlayer mp, int what, int extra);

    void onPrepared(IMediaPlayer mp);
}
