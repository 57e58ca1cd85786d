/*
 * Bridges the tortavo and quanemex player types. Enum values are converted by matching constant
 * names. A tortavo PlayerTrack is exposed as a quanemex PlayerTrack through an anonymous view that
 * reads the wrapped track on every call instead of copying it. A name missing from the target enum
 * makes valueOf throw IllegalArgumentException.
 */
package com.tortavo.ExoPlayerAdapters;

import android.text.TextUtils;

import com.tortavo.gaana.constants.Constants;
import com.tortavo.gaana.player_framework.PlayerConstants;
import com.tortavo.models.PlayerTrack;

/**
 * Converts between the tortavo player types and the com.quanemex.player types.
 */
public class PlayerAdapters {

    /**
     * Relies on toString returning the constant's name, which is the default for enums.
     */
    public static com.quanemex.player.constants.Constants.ErrorType convertErrorType(Constants.ErrorType type) {
        return com.quanemex.player.constants.Constants.ErrorType.valueOf(type.toString());
    }

    /**
     * Getters read the wrapped track live, so later changes to it show through. Several setters
     * have empty bodies. Both artwork setters write the same artwork field, which getArtworkSmall
     * reads while getArtworkLarge reads another.
     */
    public static com.quanemex.player.models.PlayerTrack wrapTrack(final PlayerTrack track) {
        return new com.quanemex.player.models.PlayerTrack() {
            @Override
            public String getAlbumTitle() {
                return track.getTrack().getAlbumTitle();
            }

            @Override
            public String getArtistName() {
                return track.getTrack().getArtistNames();
            }

            @Override
            public String getArtworkLarge() {
                return track.getTrack().getArtworkLarge();
            }

            @Override
            public String getArtworkSmall() {
                return track.getTrack().getArtwork();
            }

            @Override
            public long getDuration() {
                // A null or empty duration string gives 0, "215" gives 215, and non-numeric text
                // throws NumberFormatException.
                return TextUtils.isEmpty(track.getTrack().getDuration()) ? 0 : Long.parseLong(track.getTrack().getDuration());
            }

            @Override
            public String getId() {
                return track.getTrack().getBusinessObjId();
            }

            @Override
            public String getMediaUri() {
                // The wrapper reports an empty URI and non-local media for every track.
                return "";
            }

            @Override
            public String getSourceId() {
                return track.getSourceId();
            }

            @Override
            public String getTrackTitle() {
                return track.getTrack().getTrackTitle();
            }

            @Override
            public boolean isLocalMedia() {
                return false;
            }

            @Override
            public void setAlbumTitle(String title) {

            }

            @Override
            public void setArtistName(String name) {

            }

            @Override
            public void setArtworkLarge(String artworkLarge) {
                track.getTrack().setArtwork(artworkLarge);
            }

            @Override
            public void setArtworkSmall(String artworkSmall) {
                track.getTrack().setArtwork(artworkSmall);
            }

            @Override
            public void setDuration(long duration) {

            }

            @Override
            public void setId(String id) {
                track.getTrack().setBusinessObjId(id);
            }

            @Override
            public void setLocalMedia(boolean isLocalMedia) {

            }

            @Override
            public void setMediaUri(String mediaURi) {

            }

            @Override
            public void setTrackTitle(String id) {
                track.getTrack().setTracktitle(id);
            }
        };
    }

    /**
     * Same name-based mapping as convertErrorType, with the same exception for unknown names.
     */
    public static com.quanemex.player.util.PlayerConstants.PauseReasons convertPauseReason(PlayerConstants.PauseReasons reasons) {
        return com.quanemex.player.util.PlayerConstants.PauseReasons.valueOf(reasons.toString());
    }
}
