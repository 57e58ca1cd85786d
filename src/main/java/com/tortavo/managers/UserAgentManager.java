/*
 * Builds the map of identifying values the app reports, through one lazily created shared
 * instance.
 */
package com.tortavo.managers;

import android.content.Context;

import com.tortavo.utilities.Util;

import java.util.HashMap;

/**
 * The user agent the app reports.
 */
public class UserAgentManager {

	private static UserAgentManager mInstance;

	public static synchronized UserAgentManager getInstance() {
		if (mInstance == null) {
			mInstance = new UserAgentManager();
		}
		return mInstance;
	}

	public HashMap<String, String> getUserAgentInfo(Context context) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("user_agent", com.quanemex.player.util.Util.getUserAgent());
		// Package name and version name joined by a slash, e.g. "p/2.1"; the version part is empty
		// when the package cannot be read.
		info.put("app", context.getPackageName() + "/" + Util.getAppVersion());
		return info;
	}
}
