/*
 * Carries a next-track event onto the UI thread, copying both flags when it is posted so the
 * player gets the values from the moment the event fired.
 */
package com.tortavo.gaana.fragments;

class RunOnUiPlayNext implements Runnable {
    final PlayerCommandsCallbacks handler;
    final boolean isOriginatedByUserAction;
    final boolean shouldDisplayQueueExtremeAlert;

    RunOnUiPlayNext(PlayerCommandsCallbacks handler, boolean isOriginatedByUserAction,
                    boolean shouldDisplayQueueExtremeAlert) {
        this.handler = handler;
        this.isOriginatedByUserAction = isOriginatedByUserAction;
        this.shouldDisplayQueueExtremeAlert = shouldDisplayQueueExtremeAlert;
    }

    @Override
    public void run() {
        handler.player.onPlayNext(isOriginatedByUserAction, shouldDisplayQueueExtremeAlert);
    }
}
