/*
 * Search subtype values for albums, artists and songs, plus SEARCH_KEY, the name of the key
 * parameter.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$SEARCH {
    public static final String ALBUM = "search_album";
    public static final String ARTIST = "search_artist";
    public static final String SEARCH_KEY = "key";
    public static final String SONG = "search_song";
    final UrlParams$SubType subType;

    public UrlParams$SubType$SEARCH(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
