/*
 * Click handler that shows or hides the player's more-options panel, passing it the bookmark state
 * of the current track.
 */
package com.tortavo.gaana.fragments;

import android.view.View;

import com.quanemex.models.Tracks.Track;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.managers.BookmarkManager;
import com.tortavo.managers.PlayerManager.PlaySequenceType;

class MoreOptionsClickListener implements View.OnClickListener {
    final Player player;

    MoreOptionsClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        final Track track = player.mPlayerManager.getTrack(PlaySequenceType.CURRENT)
                .getTrack();
        // Clicks are ignored while the current media player is still loading a song, although the
        // current track is still looked up first.
        if (!GaanaPlayer.getCurrentMediaPlayer().isLoadingSong()) {
            player.mPlayerMoreOptionListener.showHideplayerMoreView(
                    BookmarkManager.getInstance(player.mContext).isBookmarked(track));
        }
    }
}
