/*
 * Builds a map of device facts (an id, manufacturer, model, OS release and screen size) and stores
 * it as JSON in shared preferences under PREFERENCE_KEY_DEVICE_INFO.
 */
package com.tortavo.managers;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tortavo.services.BusinessObjectJson;
import com.tortavo.utilities.Util;

import java.util.HashMap;

/**
 * What the app logs about the device it runs on.
 */
public class DeviceManager {

	public static HashMap<String, String> getDeviceInfo(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("device_id", Util.getDeviceId(context));
		info.put("manufacturer", Build.MANUFACTURER);
		info.put("model", Build.MODEL);
		info.put("os_version", Build.VERSION.RELEASE);
		// Pixel size of the current display metrics, such as 1080x1920; the order of the two
		// numbers follows the orientation at the time of the call.
		info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
		return info;
	}

	// Keeps the device's description for the next launch.
	public static void updateDeviceInfo(Context context) {
		DeviceResourceManager.getInstance(context).addToSharedPref("PREFERENCE_KEY_DEVICE_INFO",
				BusinessObjectJson.toJson(getDeviceInfo(context)), false);
	}
}
