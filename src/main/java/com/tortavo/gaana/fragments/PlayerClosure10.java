package com.tortavo.gaana.fragments;

/**
 * Posted task that restarts the play progress updater on the player.
 */
class PlayerClosure10 implements Runnable {
    final Player player;

    PlayerClosure10(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.startPlayProgressUpdater();
    }
}
