/*
 * Adapts the quanemex command listener to the tortavo one. Commands are passed to the wrapped
 * target unchanged, except that the error type is mapped by enum name and streaming quality
 * changes are not forwarded.
 */
package com.tortavo.ExoPlayerAdapters;

import com.quanemex.player.util.PlayerCommandsListener;
import com.tortavo.gaana.constants.Constants;

/**
 * Forwards the player's commands to the tortavo listener, converting error types by name.
 */
public class PlayerCommandsAdapter implements PlayerCommandsListener {

    /**
     * Assigned once in the constructor and used by every forwarded command; it is not
     * null-checked.
     */
    com.tortavo.gaana.player_framework.PlayerCommandsListener target;

    public PlayerCommandsAdapter(com.tortavo.gaana.player_framework.PlayerCommandsListener target) {
        this.target = target;
    }

    @Override
    public void displayErrorDialog(String message, com.quanemex.player.constants.Constants.ErrorType errortype) {
        // Throws if the ErrorType name is absent from the tortavo enum.
        target.displayErrorDialog(message, Constants.ErrorType.valueOf(errortype.toString()));
    }

    @Override
    public void displayErrorToast(String message, int duration) {
        target.displayErrorToast(message, duration);
    }

    @Override
    public void onPlayNext(boolean isUserAction, boolean isQueueEndReached) {
        target.onPlayNext(isUserAction, isQueueEndReached);
    }

    @Override
    public void onPlayPrevious(boolean isUserAction, boolean isQueueEndReached) {
        target.onPlayPrevious(isUserAction, isQueueEndReached);
    }

    @Override
    public void onPlayerPause() {
        target.onPlayerPause();
    }

    @Override
    public void onPlayerPlay() {
        target.onPlayerPlay();
    }

    @Override
    public void onPlayerResume() {
        target.onPlayerResume();
    }

    @Override
    public void onPlayerStop() {
        target.onPlayerStop();
    }

    /**
     * The empty body means the target never hears about quality changes.
     */
    @Override
    public void onStreamingQualityChanged(int quality) {

    }
}
