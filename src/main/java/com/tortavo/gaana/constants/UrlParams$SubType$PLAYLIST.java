/*
 * Playlist subtype values and the playlist_id key. It implements MultiLanguage but not Orderable,
 * so only the language holder is reachable through it.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$PLAYLIST implements UrlParams$MultiLanguage {
    public static final String DETAILS = "playlist_detail";
    public static final String FEATURED = "featured_playlist";
    public static final String HOME = "playlist_home";
    public static final String HOME_DETAILS = "playlist_home_detail";
    public static final String HOME_FEATURED = "playlist_home_featured";
    public static final String ID = "playlist_id";
    public static final String MOST_POPULAR = "most_popular_playlist";
    public static final String PLAYLIST_DETAILS = "playlist_detail_info";
    /**
     * topCharts is the only camel-case value here, while the others use snake_case, so keep the
     * exact case.
     */
    public static final String TOPCHARTS = "topCharts";
    public static final String USER = "user_playlist";
    final UrlParams$SubType subType;

    public UrlParams$SubType$PLAYLIST(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
