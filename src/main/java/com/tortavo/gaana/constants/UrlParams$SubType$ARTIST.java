/*
 * Artist subtype values plus the artist_id key, with the language and order holders inherited from
 * the two interfaces.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$ARTIST implements UrlParams$MultiLanguage, UrlParams$Orderable {
    public static final String ALBUM = "artist_album";
    /**
     * The same artist_details_info value is hard-coded in UrlConstants.ARTIST_DETAILS, so the two
     * must be changed together.
     */
    public static final String ARTIST_DETAILS = "artist_details_info";
    public static final String DETAILS = "artist_details";
    public static final String ID = "artist_id";
    public static final String LIST = "artist_list";
    public static final String MOST_POPULAR = "most_popular";
    public static final String TRACK_LISTING = "artist_track_listing";
    final UrlParams$SubType subType;

    public UrlParams$SubType$ARTIST(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
