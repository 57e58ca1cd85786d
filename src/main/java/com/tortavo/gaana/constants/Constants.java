package com.tortavo.gaana.constants;

import com.tortavo.utilities.Util;

/**
 * App-wide settings and flags.
 */
public class Constants {

	// The cross-promotion check runs at start; its callbacks go on to init().
	public static boolean isCrossPlatformLinkPerformed = true;
	public static boolean isAppRaterShown = false;
	// Country sent to the servers; null until the lookup at start has run.
	public static String API_HEADER_COUNTRY_CODE = null;
	public static boolean isTesting = false;
	// Items the feeds send per page.
	public static final int LIST_ITEM_PER_PAGE = 10;
	// Argument key of a listing's heading.
	public static final String ITEM_LISTING_HEADING = "ITEM_LISTING_HEADING";
	public static final Util.FontFamily GAANA_FONT_FAMILY = Util.FontFamily.ROBOTO_REGULAR;

	// Class name of the view that draws a song row.
	public static String getSongsItemViewName() {
		// This must be the fully qualified name, since row views are made from it; moving or
		// renaming that class must change this string.
		return "com.tortavo.gaana.view.item.SongsItemView";
	}

	// The same names as the player's ErrorType; the two are converted by name.
	public enum ErrorType {
		/**
		 * Renaming or dropping a constant breaks the by-name conversion with the player's enum.
		 */
		NETWORK_ERROR, OTHER
	}
}
