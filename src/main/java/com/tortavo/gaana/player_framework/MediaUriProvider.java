/*
 * Declares a single method that maps a track and a boolean flag to a media URI string.
 */
package com.tortavo.gaana.player_framework;

import com.quanemex.models.Tracks;

public interface MediaUriProvider {
    String getMediaUri(Tracks.Track track, boolean flag);
}
