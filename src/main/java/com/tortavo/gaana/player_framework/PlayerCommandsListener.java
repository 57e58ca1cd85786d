package com.tortavo.gaana.player_framework;

import com.tortavo.gaana.constants.Constants.ErrorType;

/**
 * Receives player commands and error notices so the UI can respond to them.
 */
public interface PlayerCommandsListener {
    void displayErrorDialog(String str, ErrorType errorType);

    void displayErrorToast(String str, int i);

    void onPlayNext(boolean flag, boolean secondFlag);

    void onPlayPrevious(boolean flag, boolean secondFlag);

    void onPlayerPause();

    void onPlayerPlay();

    void onPlayerResume();

    void onPlayerStop();
}
