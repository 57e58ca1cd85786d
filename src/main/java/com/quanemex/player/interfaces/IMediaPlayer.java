package com.quanemex.player.interfaces;

/**
 * The engine that plays a stream. Times are in milliseconds; the state queries throw
 * IllegalStateException as MediaPlayer does.
 */
public interface IMediaPlayer {
    boolean isPlaying();

    boolean isLoadingSong();

    boolean isPausedManually();

    void setIsPausedManually(boolean isPausedManually);

    boolean isPausedByCall();

    void setIsPausedByCall(boolean isPausedByCall);

    void pausePlayer();

    void startPlayer();

    /**
     * The engine returns 0 for both before a stream is prepared.
     */
    int getPlayerCurrentPosition();

    int getPlayerDuration();
}
