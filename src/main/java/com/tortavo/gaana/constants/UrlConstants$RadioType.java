package com.tortavo.gaana.constants;

/**
 * Two-letter codes sent as the radio_type value; RADIO_MIRCHI must stay "RM" to match the value
 * fixed in UrlConstants. These fields are not final, so they can be reassigned.
 */
public class UrlConstants$RadioType {
	public static String LIVE_RADIO = "RL";
	public static String POPULAR_RADIO = "RS";
	public static String HISTORY_RADIO = "HL";
	public static String PLAYLIST = "PL";
	public static String ALBUM = "AL";
	public static String RADIO_MIRCHI = "RM";
	public static String GAANA_RADIO = "GR";
	public static String GRID_AD = "AD";
	public static String More_PL_MAINAPP = "MAINAPP";
}
