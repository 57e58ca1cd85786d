/*
 * Refreshes the player UI on the UI thread once a track is prepared, then stores the current track
 * on the application.
 */
package com.tortavo.gaana.fragments;

import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;

import java.util.HashMap;

class RunOnUiPrepared implements Runnable {
    final PlayerPlaybackCallbacks callbacks;

    RunOnUiPrepared(PlayerPlaybackCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // The seek bar and duration labels are refreshed before the general UI update, and the
        // bottom title text is then marked selected.
        callbacks.player.refreshSeekBarAndDurationLabels();
        callbacks.player.playerUiUpdate();
        callbacks.player.playerBottomMainText.setSelected(true);
        // After buffering ends, the host context is cast to GaanaActivity and its current fragment
        // is told to refresh; any other host type throws ClassCastException.
        callbacks.player.onBufferEnd();
        ((GaanaActivity) callbacks.player.mContext).getCurrentFragment().onDataRefresh();

        // Meta Data
        GaanaApplication.getInstance().setCurrentTrack(callbacks.player.mCurrentTrack);
        // An exception while reading title, album or artists ends only this block, after the UI
        // and current-track updates above have run.
        try {
            HashMap<String, String> meta = new HashMap<String, String>();
            meta.put("song",
                    callbacks.player.mCurrentTrack.getTrack().getTrackTitle());
            meta.put("album",
                    callbacks.player.mCurrentTrack.getTrack().getAlbumTitle());
            meta.put("artist",
                    callbacks.player.mCurrentTrack.getTrack().getArtistNames());
        } catch (Exception e) {
        }
    }
}
