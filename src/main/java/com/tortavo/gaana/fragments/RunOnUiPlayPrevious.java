/*
 * Follows the next-track task's pattern for the previous track: both flags are copied into final
 * fields when it is posted and passed unchanged to the player's onPlayPrevious.
 */
package com.tortavo.gaana.fragments;

class RunOnUiPlayPrevious implements Runnable {
    final PlayerCommandsCallbacks handler;
    final boolean isOriginatedByUserAction;
    final boolean shouldDisplayQueueExtremeAlert;

    RunOnUiPlayPrevious(PlayerCommandsCallbacks handler, boolean
            isOriginatedByUserAction, boolean
                                shouldDisplayQueueExtremeAlert) {
        this.handler = handler;
        this.isOriginatedByUserAction = isOriginatedByUserAction;
        this.shouldDisplayQueueExtremeAlert = shouldDisplayQueueExtremeAlert;
    }

    @Override
    public void run() {
        handler.player.onPlayPrevious(isOriginatedByUserAction, shouldDisplayQueueExtremeAlert);
    }
}
