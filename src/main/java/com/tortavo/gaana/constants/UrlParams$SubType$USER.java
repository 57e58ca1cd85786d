/*
 * Holds the single user subtype value, which is for recent listings.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$USER {
    public static final String RECENT_LISTING = "recent_user_listing";
    final UrlParams$SubType subType;

    public UrlParams$SubType$USER(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
