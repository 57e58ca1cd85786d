/*
 * Subtype values for user account calls: personal collections, playlist edits, favorites, ratings,
 * friends, profile and token.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$USER_VALUES {
    public static final String ADD_TO_PLAYLIST = "addtoplaylist";
    public static final String ALBUMS = "myalbums";
    public static final String ARTISTS = "myartists";
    public static final String CREATE_PLAYLIST = "createplaylist";
    /**
     * DELETE_PLAYLIST and DELETE_TRACKS_FROM_PLAYLIST use underscores, while the other playlist
     * actions are single words, so copy the values exactly.
     */
    public static final String DELETE_PLAYLIST = "delete_playlist";
    public static final String DELETE_TRACKS_FROM_PLAYLIST = "delete_tracks";
    public static final String FAV = "favorite";
    public static final String GAANA_FRIENDS = "gaana_friends";
    public static final String PLAYLISTS = "myplaylists";
    /**
     * PLAYLISTS_ALL sends myplaylist_favorites, not a value named all.
     */
    public static final String PLAYLISTS_ALL = "myplaylist_favorites";
    public static final String PROFILE = "profile";
    public static final String RATINGS = "ratings";
    public static final String SONGS = "mysongs";
    public static final String TOKEN = "token";
    final UrlParams$SubType subType;

    public UrlParams$SubType$USER_VALUES(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
