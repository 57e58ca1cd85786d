/*
 * Receives playback command events from the player framework and replays them on the UI thread of
 * the player's activity. Each callback first returns early if that activity is destroyed, then
 * posts a small Runnable that keeps this object and calls the matching player method.
 * runOnUiThread runs the task at once when already on the UI thread and queues it otherwise, so
 * posted tasks run in the order the callbacks were made.
 */
package com.tortavo.gaana.fragments;

import com.tortavo.gaana.constants.Constants.ErrorType;
import com.tortavo.gaana.player_framework.PlayerCommandsListener;

class PlayerCommandsCallbacks implements PlayerCommandsListener {
    final Player player;

    PlayerCommandsCallbacks(Player player) {
        this.player = player;
    }

    @Override
    public void displayErrorDialog(String errorMsg, ErrorType eT) {
        if (player.isActivityDestroyed()) {
            return;
        }
        // A stop is posted for every error type before the type-specific handling, so a type that
        // is neither network nor other still stops the player.
        player.getActivity().runOnUiThread(new RunOnUiStopOnError(this));
        // Network errors go to handleError on the calling thread rather than through
        // runOnUiThread.
        if (eT == ErrorType.NETWORK_ERROR)
            player.handleError(errorMsg);
        else if (eT == ErrorType.OTHER) {
            // Other errors are shown as a crouton, and in live radio mode that task swaps the
            // message for a fixed radio text.
            player.getActivity().runOnUiThread(new ShowErrorCroutonTask(this, errorMsg));
        }
    }

    @Override
    public void displayErrorToast(String string, int length) {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new ShowErrorToastTask(this, string, length));
    }

    @Override
    public void onPlayNext(boolean isOriginatedByUserAction,
                           boolean shouldDisplayQueueExtremeAlert) {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiPlayNext(this,
                isOriginatedByUserAction, shouldDisplayQueueExtremeAlert));
    }

    @Override
    public void onPlayPrevious(boolean isOriginatedByUserAction,
                               boolean shouldDisplayQueueExtremeAlert) {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiPlayPrevious(this,
                isOriginatedByUserAction, shouldDisplayQueueExtremeAlert));

    }

    @Override
    public void onPlayerPause() {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiPause(this));
    }

    @Override
    public void onPlayerPlay() {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiPlay(this));
    }

    @Override
    public void onPlayerResume() {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiResume(this));
    }

    @Override
    public void onPlayerStop() {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiStop(this));
    }
}
