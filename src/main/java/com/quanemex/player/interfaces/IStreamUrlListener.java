package com.quanemex.player.interfaces;

/**
 * Receives the stream URL of the track to play; null when there is none.
 */
public interface IStreamUrlListener {
    /**
     * Called OnSuccess, yet also called with null when no URL exists.
     */
    void OnSuccess(String url);
}
