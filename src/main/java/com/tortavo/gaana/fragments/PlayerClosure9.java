package com.tortavo.gaana.fragments;

/**
 * Posted task that restarts the play progress updater.
 */
class PlayerClosure9 implements Runnable {
    final Player player;

    PlayerClosure9(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.startPlayProgressUpdater();
    }
}
