/*
 * Passes media player callbacks on to the player's UI. Every event is skipped once the activity is
 * destroyed, and UI work runs through runOnUiThread. Buffering, prepared and error events go to
 * separate Runnables, while completion is handled inline.
 */
package com.tortavo.gaana.fragments;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.interfaces.IMediaPlayer;
import com.tortavo.gaana.player_framework.PlayerCallbacksListener;

class PlayerPlaybackCallbacks implements PlayerCallbacksListener {
    final Player player;

    PlayerPlaybackCallbacks(Player player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiBufferingUpdate(this, mp, percent));
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On completion the play button goes back to the play icon.
                player.playerPlay.setImageResource(R.drawable.ic_notif_play);
            }
        });
    }

    @Override
    public void onError(IMediaPlayer mp, int what, int extra) {
        if (player.isActivityDestroyed()) {
            return;
        }
        // Only error code -1000 stops the player here; any other what value is ignored, and extra
        // is never read.
        if (what == -1000) {
            player.getActivity().runOnUiThread(new RunOnUiError(this));
        }
    }

    @Override
    public void onInfo(IMediaPlayer mp, int what, int extra) {
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (player.isActivityDestroyed()) {
            return;
        }
        player.getActivity().runOnUiThread(new RunOnUiPrepared(this));
    }
}
