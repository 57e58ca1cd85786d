/*
 * Task whose only job is to call the player's progress updater when run.
 */
package com.tortavo.gaana.fragments;

class RadioProgressRunnable implements Runnable {
    final Player player;

    RadioProgressRunnable(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.startPlayProgressUpdater();
    }
}
