/*
 * Describes a track as the player reads and writes it: track and album titles, artist, two artwork
 * URLs, duration, id, media URI, source id and a local-media flag. Every value but the source id
 * pairs a getter with a setter.
 */
package com.quanemex.player.models;

/**
 * A track as the player sees it.
 */
public interface PlayerTrack {
    String getAlbumTitle();

    String getArtistName();

    String getArtworkLarge();

    String getArtworkSmall();

    long getDuration();

    String getId();

    String getMediaUri();

    String getSourceId();

    String getTrackTitle();

    boolean isLocalMedia();

    void setAlbumTitle(String title);

    void setArtistName(String name);

    void setArtworkLarge(String artworkLarge);

    void setArtworkSmall(String artworkSmall);

    void setDuration(long duration);

    void setId(String id);

    void setLocalMedia(boolean isLocalMedia);

    void setMediaUri(String mediaUri);

    void setTrackTitle(String title);
}
