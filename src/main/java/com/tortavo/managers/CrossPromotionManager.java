/*
 * Finds which apps from a server-supplied list are installed on the device and reports them to an
 * AppListListener. Setting a listener snapshots installed package names and version codes, then
 * either starts AppDetailsFetchThread or, while the refetch interval since the stored timestamp
 * has not passed, loads AppDetails from a serialized cache file. getInfo fills the name lists that
 * CrossPromotionHandler later reads, then posts message 0; failures post message 1 or call
 * noAppList directly.
 */
package com.tortavo.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tortavo.gaana.models.AppDetails;
import com.tortavo.gaana.models.AppDetails.AppDetail;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CrossPromotionManager {
	/**
	 * Handler's default constructor binds to the constructing thread's Looper, so the manager must
	 * be created on a thread that has one, and callbacks sent through it run there.
	 */
	CrossPromotionHandler handler = new CrossPromotionHandler(this);
	ArrayList<String> timesapps;
	/**
	 * Index i here and in appInstalledNames describe the same package, since both are filled in
	 * one loop.
	 */
	private ArrayList<Integer> appInstalledVersionCodes;
	private ArrayList<String> appInstalledNames;
	SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	private Context mContext;
	private final String APP_DETAIL_URL ="http://pushnotifications.example/mobileapp/appdetails?platform=android";
	private final int DAYS_UNTIL_PROMPT_REMIND = 1;

	private final String APP_DETAILS_PERSISTANCE_FILE_NAME = "APP_DETAILS_PERSISTANCE_FILE_NAME.DAT";

	AppListListener mAppListListener;

	Long date_firstLaunch;
	private int days_to_prompt ;
	boolean isTortaVo = false;
	/**
	 * Filled only when isTortaVo is true, with the entries whose package name starts with the
	 * prefix checked in getInfo.
	 */
	ArrayList<String> tortavo;

	public interface AppListListener {
		void installedTimesApp(String[] timesapp_array_names, String[] tortavo, AppDetails appDetails);
		void noAppList();
	}

	public void setAppListListener(AppListListener appListListener) {
		mAppListListener = appListListener;
		setAppListListener(appListListener, false);
	}

	public void setAppListListener(AppListListener appListListener, boolean isTortaVoCall){
		mAppListListener = appListListener;
		isTortaVo = isTortaVoCall;
		getAppDetails();
	}


	public CrossPromotionManager(Context context) {
		mContext = context;
		appInstalledNames = new ArrayList<String>();
		appInstalledVersionCodes = new ArrayList<Integer>();
		tortavo = new ArrayList<String>();
		timesapps = new ArrayList<String>();
	}

	private void executeRequest() {
		Log.d("crossplateform", "in executeRequest");
		AppDetailsFetchThread requestThread = new AppDetailsFetchThread(this);
		requestThread.start();
	}

	/**
	 * Collects the apps installed on the device and loads the app details,
	 * from the server when the prompt interval has passed, otherwise from the
	 * cached file.
	 */
	private void getAppDetails() {
		appInstalledNames.clear();
		appInstalledVersionCodes.clear();
		tortavo.clear();
		timesapps.clear();
		List<PackageInfo> packages = mContext.getPackageManager()
				.getInstalledPackages(PackageManager.GET_META_DATA);
		for (PackageInfo packageInfo : packages) {
			appInstalledNames.add(packageInfo.packageName);
			appInstalledVersionCodes.add(packageInfo.versionCode);
		}
		prefs = mContext.getSharedPreferences("CROSS_PROMOTION",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		date_firstLaunch = prefs.getLong("CROSS_PROMOTION_FIRST_LAUNCH", 0);
		// Zero means no successful fetch has been recorded, so the server is asked.
		if (date_firstLaunch == 0) {
			executeRequest();
		} else {
			days_to_prompt = prefs.getInt("CROSS_PROMOTION_DAYS_TO_PROMPT", 0);
			if(days_to_prompt == 0) {
				days_to_prompt = DAYS_UNTIL_PROMPT_REMIND;
				editor.putInt("days_to_prompt",days_to_prompt);
			}
			
			// With days_to_prompt 1 the threshold is the stored time plus 86,400,000 ms; the long
			// literal matters from 25 days on, where the int product would overflow.
			if (System.currentTimeMillis() >= date_firstLaunch
					+ (days_to_prompt
							* 24 * 60 * 60 * 1000l)) {
				executeRequest();
			} else {
				// If the cache cannot be read here, readObjectFromFile has already called
				// noAppList.
				AppDetails appDetails = (AppDetails) readObjectFromFile(false);
				if (appDetails != null) {
					getInfo(appDetails);
				}
			}
		}
	}

	/**
	 * Matches the app details against the installed apps and notifies the
	 * listener through the handler.
	 */
	final void getInfo(final AppDetails appDetails) {
		if (appDetails != null) {
			ArrayList<AppDetail> arrlist = appDetails.getArrlistItem();
			for (int i = 0; i < arrlist.size(); i++) {
				AppDetail detail = arrlist.get(i);
				if (appInstalledNames.contains(detail.getPackagename())) {
					// Compares against the installed version code at the package name's index; a
					// different code picks the update abbreviation, an equal one the latest
					// abbreviation.
					if (!Integer.valueOf(detail.getVersioncode()).equals(appInstalledVersionCodes
							.get(appInstalledNames.indexOf(detail
									.getPackagename())))) {
						if(isTortaVo){
							if(detail.getPackagename().startsWith("com.quanemex.")){
								tortavo.add(detail.getAbbreviationUpdate());
							}
						}
						timesapps.add(detail.getAbbreviationUpdate());
					} else {
						if(isTortaVo){
							if(detail.getPackagename().startsWith("com.quanemex.")){
								tortavo.add(detail.getAbbreviationLatest());
							}
						}
						timesapps.add(detail.getAbbreviationLatest());
					}
				}

			}
			// Sent even when no listed app is installed, in which case the listener receives empty
			// arrays.
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Returns the deserialized object, or null when the file is missing or unreadable; failures go
	 * through the handler when useHandler is true, as the fetch thread passes, or straight to the
	 * listener otherwise.
	 */
	final Object readObjectFromFile(boolean useHandler) {
		ObjectInputStream input = null;
		FileInputStream file = null;
		Object object = null;
		try {
			file = mContext.getApplicationContext()
					.openFileInput(APP_DETAILS_PERSISTANCE_FILE_NAME);
			input = new ObjectInputStream(file);
			object = input.readObject();
		} catch (final Exception ex) {
			if(useHandler){
				handler.sendEmptyMessage(1);
			}else{
				mAppListListener.noAppList();
			}
		} finally {
			// Closing the ObjectInputStream also closes the file stream, so the file is closed
			// directly only when the ObjectInputStream could not be created.
			try {
				if (input != null) {
					input.close();
				} else if (file != null) {
					file.close();
				}
			} catch (final IOException ex) {
				if(useHandler){
					handler.sendEmptyMessage(1);
				}else{
					mAppListListener.noAppList();
				}
			}
		}
		return object;
	}

	/**
	 * Replaces any previous cache file in app-private storage; writeObject succeeds only for a
	 * Serializable object graph.
	 */
	final void witeObjectToFile(Object object, boolean useHandler) {
		ObjectOutputStream output = null;
		try {
			final FileOutputStream file = mContext.openFileOutput(
					APP_DETAILS_PERSISTANCE_FILE_NAME, Context.MODE_PRIVATE);
			output = new ObjectOutputStream(file);
			output.writeObject(object);
			file.getFD().sync();
		} catch (final Exception ex) {
			ex.printStackTrace();
			if(useHandler){
				handler.sendEmptyMessage(1);
			}else{
				mAppListListener.noAppList();
			}
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} catch (final IOException ex) {
				if(useHandler){
					handler.sendEmptyMessage(1);
				}else{
					mAppListListener.noAppList();
				}
			}
		}
	}

}
