/*
 * Shows a playback error as a crouton through the user manager, using the player's context.
 */
package com.tortavo.gaana.fragments;

import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.managers.UserManager;

class ShowErrorCroutonTask implements Runnable {
    final PlayerCommandsCallbacks handler;
    final String errorMsg;

    ShowErrorCroutonTask(PlayerCommandsCallbacks handler, String errorMsg) {
        this.handler = handler;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // In live radio mode the given message is replaced by a fixed radio failure text;
        // otherwise it is shown unchanged.
        if (GaanaApplication.getInstance().isLiveRadio()) {
            UserManager.getInstance().displayErrorCrouton(handler.player.getContext(),
                    "Unable to start radio.");
        } else {
            UserManager.getInstance().displayErrorCrouton(handler.player.getContext(),
                    errorMsg);
        }
    }
}
