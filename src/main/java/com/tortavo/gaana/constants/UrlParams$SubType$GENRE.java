/*
 * Genre subtype values and the genre_id key. Unlike the album and artist classes, it implements
 * neither the language nor the order interface.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$GENRE {
    public static final String ALBUM_LISTING = "genre_album_listing";
    public static final String ARTIST_LISTING = "genre_artist_listing";
    public static final String DETAILS = "genre_details";
    public static final String ID = "genre_id";
    public static final String LISTING = "genre_listing";
    final UrlParams$SubType subType;

    public UrlParams$SubType$GENRE(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
