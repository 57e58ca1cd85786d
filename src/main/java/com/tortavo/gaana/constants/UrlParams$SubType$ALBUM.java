/*
 * Album subtype values plus the album_id key. Because the class implements MultiLanguage and
 * Orderable, the language and order holders are reachable through it.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$ALBUM implements UrlParams$MultiLanguage, UrlParams$Orderable {
    public static final String ALBUM_DETAILS = "album_detail_info";
    public static final String ALL = "all_albums";
    public static final String DETAILS = "album_detail";
    public static final String FEATURED = "featured_album";
    public static final String ID = "album_id";
    /**
     * Shares its value with ARTIST.MOST_POPULAR and SONG.MOST_POPULAR.
     */
    public static final String MOST_POPULAR = "most_popular";
    public static final String NEW_RELEASE = "new_release";
    public static final String SIMILER = "similar_album";
    final UrlParams$SubType subType;

    public UrlParams$SubType$ALBUM(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
