package com.tortavo.managers;

import android.util.Log;

/**
 * Crash reporting has no SDK here: what would be reported is written to the log.
 */
public class CrashlyticsManager {

	/**
	 * Every entry is written under this tag at info level.
	 */
	private static final String TAG = "Crashlytics";
	private static CrashlyticsManager mInstance;

	public static synchronized CrashlyticsManager getInstance() {
		if (mInstance == null) {
			mInstance = new CrashlyticsManager();
		}
		return mInstance;
	}

	/**
	 * All arguments go into one line, and null ones print as "null".
	 */
	public void logAppOpenDeviceInfo(String appVersion, String deviceInfo, String packageName, String userAgentInfo) {
		Log.i(TAG, "app open " + packageName + " " + appVersion + " device " + deviceInfo + " agent " + userAgentInfo);
	}

	public void logIsStreamMedium(boolean isStreamMedium) {
		Log.i(TAG, "stream medium " + isStreamMedium);
	}
}
