/*
 * Receives player command outcomes: an error message shown as a dialog with an ErrorType or as a
 * toast with a duration, next/previous moves flagged by user action and queue end, and play,
 * pause, resume and stop.
 */
package com.tortavo.gaana.player_framework;

import com.tortavo.gaana.constants.Constants.ErrorType;

public interface PlayerCommandsListener {
    void displayErrorDialog(String message, ErrorType errorType);

    void displayErrorToast(String message, int duration);

    void onPlayNext(boolean isUserAction, boolean isQueueEndReached);

    void onPlayPrevious(boolean isUserAction, boolean isQueueEndReached);

    void onPlayerPause();

    void onPlayerPlay();

    void onPlayerResume();

    void onPlayerStop();
}
