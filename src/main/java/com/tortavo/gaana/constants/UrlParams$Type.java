/*
 * Values for the type query key, one per content area. Most of them match SubType classes of the
 * same name.
 */
package com.tortavo.gaana.constants;

public class UrlParams$Type {
    public static final String ALBUM = "album";
    public static final String ARTIST = "artist";
    public static final String AUTOCOMPLETE = "autocomplete";
    public static final String GENRE = "genre";
    /**
     * ID is the plain id value, distinct from per-type keys such as album_id.
     */
    public static final String ID = "id";
    public static final String PLAYLIST = "playlist";
    public static final String SEARCH = "search";
    public static final String SONG = "song";
    public static final String TRACK_IDS = "tracpunjabi";
    public static final String USER = "user";
    final UrlParams urlParams;

    public UrlParams$Type(UrlParams urlParams) {
        this.urlParams = urlParams;
    }
}
