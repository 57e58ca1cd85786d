/*
 * Reads and writes single values in SharedPreferences, where each key gets its own preferences
 * file named after that key and holding just that one entry. When isSpecificToUser is true the key
 * is first prefixed with UserManager's current preference key prefix, so the same key keeps
 * separate values per prefix. Writes use apply, so the in-memory value changes at once while the
 * disk write is queued.
 */
package com.tortavo.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Display;

public class DeviceResourceManager {

	private static final String LOG_TAG = "DeviceResourceManager";
	private Context mContext = null;
	private static DeviceResourceManager mInstance;
	private Display display = null;
	private float mScreenDinsity = 0;
	private SharedPreferences mPref = null;
	private SharedPreferences.Editor mEditor = null;

	/**
	 * Keeps only the application context, so this object does not hold on to an Activity.
	 */
	public DeviceResourceManager(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * Lazily creates one shared instance; the context of later calls is ignored, although the
	 * public constructor still allows separate instances.
	 */
	public static DeviceResourceManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DeviceResourceManager(context);
		}
		return mInstance;
	}

	private int getSharedPreferenceMode(){
		// From API 11 the files are opened with MODE_MULTI_PROCESS, which rechecks them for
		// changes made by other processes; earlier versions use MODE_PRIVATE.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return Context.MODE_MULTI_PROCESS;
		}
		return Context.MODE_PRIVATE;
	}

	/**
	 * A read must pass the same key and isSpecificToUser flag, because both the file name and the
	 * entry name come from the final key: with prefix P, key k lives in file Pk under entry Pk.
	 */
	public void addToSharedPref(long value, String key, boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		mEditor = mPref.edit();
		mEditor.putLong(key, value);
		mEditor.apply();
	}

	/**
	 * Same as the next int overload except that the preferences file is opened through the given
	 * context instead of the stored application context.
	 */
	public void addToSharedPref(Context context, String key, int value,
			boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = context.getSharedPreferences(key, getSharedPreferenceMode());
		mEditor = mPref.edit();
		mEditor.putInt(key, value);
		mEditor.apply();
	}

	public void addToSharedPref(String key, int value, boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		mEditor = mPref.edit();
		mEditor.putInt(key, value);
		mEditor.apply();
	}

	public void addToSharedPref(String key, String value,
			boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		mEditor = mPref.edit();
		mEditor.putString(key, value);
		mEditor.apply();
	}

	public void addToSharedPref(String key, boolean value, boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		mEditor = mPref.edit();
		mEditor.putBoolean(key, value);
		mEditor.apply();
	}

	/**
	 * Removes only the entry; the preferences file itself is left in place.
	 */
	public void clearSharedPref(String key, boolean isSpecificToUser){
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		mEditor = mPref.edit();
		mEditor.remove(key);
		mEditor.apply();
	}
	/**
	 * Returns defaultValue when the entry is absent; a non-int value stored under the key makes
	 * getInt throw ClassCastException.
	 */
	public int getDataFromSharedPref(Context context, String key, int defaultValue,
			boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = context.getSharedPreferences(key, getSharedPreferenceMode());
		return mPref.getInt(key, defaultValue);
	}

	public int getDataFromSharedPref(String key, int defaultValue, boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		return mPref.getInt(key, defaultValue);
	}

	public long getDataFromSharedPref(long defaultValue, String key,
			boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		return mPref.getLong(key, defaultValue);
	}

	public String getDataFromSharedPref(String key, String defaultValue,
			boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		return mPref.getString(key, defaultValue);
	}

	/**
	 * Returns null when no string is stored under the key.
	 */
	public String getDataFromSharedPref(String key,
			boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		return mPref.getString(key, null);
	}

	public boolean getDataFromSharedPref(String key, boolean defaultValue,
			boolean isSpecificToUser) {
		if (isSpecificToUser)
			key = UserManager.getInstance().getPreferenceKeyPrefix() + key;
			
		mPref = mContext.getSharedPreferences(key, getSharedPreferenceMode());
		return mPref.getBoolean(key, defaultValue);
	}

}
