/*
 * Task that calls the player's progress updater when run, the same as the radio variant.
 */
package com.tortavo.gaana.fragments;

class SeekProgressRunnable implements Runnable {
    final Player player;

    SeekProgressRunnable(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.startPlayProgressUpdater();
    }
}
