/*
 * Takes a snapshot of the current media player's state once, in getCurrentState; the three values
 * never change afterwards. Stopped is derived rather than read: it holds only when the player is
 * neither playing, loading, paused by the user nor paused by a call.
 */
package com.tortavo.gaana.player_framework;

import android.content.Context;

import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.interfaces.IMediaPlayer;

/**
 * What the current player is doing.
 */
public class PlayerStatus {

    private final boolean playing;
    private final boolean loading;
    private final boolean stopped;

    private PlayerStatus(boolean playing, boolean loading, boolean stopped) {
        this.playing = playing;
        this.loading = loading;
        this.stopped = stopped;
    }

    // Stopped: neither playing, loading nor paused.
    public static PlayerStatus getCurrentState(Context context) {
        IMediaPlayer player = GaanaPlayer.getCurrentMediaPlayer();
        boolean playing = GaanaPlayer.isCurrentMediaPlaying();
        boolean loading = player.isLoadingSong();
        // A player paused manually or by a call counts as neither playing nor stopped, so all
        // three flags can be false at once.
        return new PlayerStatus(playing, loading,
                !playing && !loading && !player.isPausedManually() && !player.isPausedByCall());
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isStopped() {
        return stopped;
    }
}
