package com.quanemex.player.util;

import com.quanemex.player.constants.Constants;

/**
 * Hears what the player was told to do; calls may come on any thread.
 */
public interface PlayerCommandsListener {
    void displayErrorDialog(String message, Constants.ErrorType errorType);

    void displayErrorToast(String message, int duration);

    // isUserAction: the user asked for it; isQueueEndReached: there was no track to move to.
    void onPlayNext(boolean isUserAction, boolean isQueueEndReached);

    /**
     * From the player, isUserAction is always true here.
     */
    void onPlayPrevious(boolean isUserAction, boolean isQueueEndReached);

    void onPlayerPause();

    /**
     * Called as loading starts, before the stream is prepared.
     */
    void onPlayerPlay();

    void onPlayerResume();

    void onPlayerStop();

    void onStreamingQualityChanged(int quality);
}
