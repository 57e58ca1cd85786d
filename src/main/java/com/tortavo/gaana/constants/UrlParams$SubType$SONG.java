/*
 * Song subtype values and the track_id key. The same track_id key appears in several radio
 * templates in UrlConstants.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$SONG implements UrlParams$MultiLanguage, UrlParams$Orderable {
    public static final String ID = "track_id";
    public static final String MOST_POPULAR = "most_popular";
    public static final String RECOMMENDATION = "recommendation";
    public static final String SONG_DETAILS = "song_detail";
    final UrlParams$SubType subType;

    public UrlParams$SubType$SONG(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
