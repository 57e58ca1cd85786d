/*
 * Holds fixed endpoint strings for the API, logging and sharing hosts, along with a few feature
 * switches and radio type codes. Most endpoints are built by joining a path onto one of two roots,
 * one plain and one secure, so changing a root changes every constant built from it. Several
 * templates contain angle-bracket tokens such as <track_id>, which callers must replace before
 * sending a request.
 */
package com.tortavo.gaana.constants;

public class UrlConstants {
	public static final String BASE_URL = "http://api.quanemex.com/";
	/**
	 * Ends in '?', so callers append query pairs directly; for example, adding "type=album" gives
	 * the index script with that query.
	 */
	public static final String BASE_URL_INDEX = BASE_URL + "index.php?";
	public static final String BASE_URL_PRIVATE = BASE_URL + "user.php?";
	public static final String BASE_URL_SECURE = "https://api.quanemex.com/";
	public static final String BASE_URL_INDEX_SECURE = BASE_URL_SECURE
			+ "index.php?";
	public static final String BASE_URL_PRIVATE_SECURE = BASE_URL_SECURE
			+ "user.php?";
	public static final String BASE_URL_LOG = BASE_URL + "log.php?";
	public static final String LOG_APP_START_BASE_URL = "http://log.quanemex.com:3001/appstart";
	public static final String OFFLINE_LOGGING_BASE_URL = "http://api.quanemex.com/gaanaplusofflinelog.php";
	public static final String GA_ID = "UA-00000000-0";
	public static final String COUNTRY_URL = "http://api.quanemex.com/get_country_code.php";
	public static final String GAANA_MINI_COUNTRY_CODE = "http://api.quanemex.com/get_country_code.php";
	public static final String GAANA_MINI_DISCLAMAIR = "http://quanemex.com/disclaimer.html";

	public static final String DEMO_USER_VALIDATION_URL = BASE_URL_SECURE
			+ "auth.php?";
	public static final String GET_USER_OBJECT = BASE_URL_PRIVATE_SECURE
			+ "type=get_user_object";
	/**
	 * The <radio_type> token is literal text and must be replaced before use, for example with one
	 * of the RadioType codes below.
	 */
	public static final String GET_DETAIL_RADIO_INFO = "http://api.quanemex.com/radio.php?type=radio&subtype=get_radio_object&radio_type="
			+ "<radio_type>";
	/**
	 * Fixes radio_type to RM, the same code as RadioType.RADIO_MIRCHI, and leaves <radio_id> and
	 * <hashMacValue> for the caller to fill.
	 */
	public static final String RADIO_MIRCHI_STREAM = "http://api.quanemex.com/radio.php?type=radio&subtype=radiodetail&radio_id="
			+ "<radio_id>&radio_type=RM&hashcode=<hashMacValue>";
	public static final String RADIO_DETAILS = "http://api.quanemex.com/radio.php?type=radio&subtype=radiodetail&radio_id="
			+ "<radio_id>&radio_type=<radio_type>";
	/**
	 * Ends with an empty artist_id value, so the id is appended to the end rather than
	 * substituted.
	 */
	public static final String ARTIST_DETAILS = "http://api.quanemex.com/index.php?type=artist&subtype=artist_details_info&artist_id=";
	/**
	 * Uses the comma form of limit, while the two radio starters below use page plus limit.
	 */
	public static final String START_ONE_TOUCH_RADIO = "http://api.quanemex.com/radio.php?type=radio&subtype=oneTouch&track_id="
			+ "<track_id>&limit=0,10";
	public static final String START_RADIO_TRACK = "http://api.quanemex.com/radio.php?type=radio&subtype=songredios&track_id="
			+ "<track_id>&page=1&limit=10";
	public static final String START_RADIO_ARTIST = "http://api.quanemex.com/radio.php?type=radio&subtype=artistradios&artist_id="
			+ "<artist_id>&page=1&limit=10";
	public static final String TRACK_PLAY_BASE_URL_V1 = BASE_URL
			+ "getURLV1.php?";
	public static final String BASE_PLAY_URL = BASE_URL + "getURL.php?";
	/**
	 * Holds the same value as BASE_URL, so the two always change together.
	 */
	public static final String BASE_STREAM_URL = BASE_URL;
	public static final String DISCOVER = BASE_URL
			+ "radio.php?type=radio&subtype=discover&limit=0,10";
	public static final String DISCOVER_SEEALL = BASE_URL
			+ "radio.php?type=radio&subtype=discoverlisting&limit=0,100";
	public static final String RADIO_MIRCHI_STREAM_CURRENT_TRACK = BASE_URL_INDEX
			+ "type=radio&subtype=metadata&id=" + "<id>";
	public static final String GAANA_LANGUAGE = "english";
	public static final String ShareBaseUrl = "http://quanemex.com/share/";

	/**
	 * Declared as boxed Boolean, so conditions unbox them automatically.
	 */
	public static final Boolean IS_BACKGROUD_GRADIENT_ENABLED = true;
	public static final Boolean IS_LISTITEM_ANIMATION_ENABLED = false;
	public static final Boolean IS_CUSTOM_PAGER_STRIP_ENABLED = true;

	public static class RadioType {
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
}
