package com.quanemex.player.interfaces;

import android.content.Context;

import com.quanemex.player.constants.Constants;
import com.quanemex.player.models.PlayerTrack;

/**
 * The queue the player plays from.
 */
public interface IPlayerManager {
    // Fetches the stream URL of the current track and hands it to the callback.
    void GetTrackUrl();

    void SetServiceContext(Context serviceContext);

    /**
     * Must be set before GetTrackUrl, which reports through it.
     */
    void SetUrlFetchedCallback(IStreamUrlListener callback);

    int getCrossfadeDuration();

    // NEXT and PREV move the queue; CURRENT does not.
    PlayerTrack getTrack(Constants.PlaySequenceType sequenceType);

    /**
     * A boxed Boolean that callers unbox, so it must never be null.
     */
    Boolean hasPrevTrack();

    boolean isCrossFadeEnabled();

    boolean isGaplessEnabled();

    boolean isLastTrack();

    boolean isRepeatAll();
}
