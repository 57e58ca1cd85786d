/*
 * Binds the player to the music service. On connection it takes the service from the binder and
 * marks it bound, and on disconnection it clears that flag.
 */
package com.tortavo.gaana.fragments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quanemex.player.services.GaanaMusicService.GaanaMusicServiceBinder;

class PlayerServiceConnection implements ServiceConnection {
    final Player player;

    PlayerServiceConnection(Player player) {
        this.player = player;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires the binder to be the music service's binder type; any other binder
        // throws ClassCastException.
        GaanaMusicServiceBinder binder = (GaanaMusicServiceBinder) iBinder;
        player.musicService = binder.getService();
        player.isServiceBound = true;

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        player.isServiceBound = false;

    }
}
