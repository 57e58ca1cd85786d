package com.tortavo.gaana.constants;

/**
 * Values for the order query key. They cover sort fields such as title and rating, and time
 * windows from 24hrs to alltime.
 */
public class UrlParams$Orderable$Order {
    public static final String ALBUM_TITLE = "album_title";
    public static final String ALL_TIME = "alltime";
    public static final String ARTIST_LIST = "artists_list";
    public static final String HRS_24 = "24hrs";
    public static final String MONTH = "month";
    /**
     * The name is spelled POPPULARITY, but the value sent is popularity.
     */
    public static final String POPPULARITY = "popularity";
    public static final String RATING = "rating";
    public static final String TITLE = "title";
    public static final String WEEK = "week";
}
