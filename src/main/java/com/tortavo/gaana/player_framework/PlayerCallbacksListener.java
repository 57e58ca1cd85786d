/*
 * Receives player events, each with the IMediaPlayer instance: buffering percent, completion,
 * what/extra codes for errors and info, and preparation.
 */
package com.tortavo.gaana.player_framework;

import com.quanemex.player.interfaces.IMediaPlayer;

public interface PlayerCallbacksListener {
    void onBufferingUpdate(IMediaPlayer mp, int percent);

    void onCompletion(IMediaPlayer mp);

    void onError(IMediaPlayer mp, int what, int extra);

    void onInfo(IMediaPlayer mp, int what, int extra);

    void onPrepared(IMediaPlayer mp);
}
