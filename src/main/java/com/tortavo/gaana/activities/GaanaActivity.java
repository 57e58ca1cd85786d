/*
 * Hosts the app's fragments, the player and ad bookkeeping, and starts the app once
 * cross-promotion answers. onCreate registers for the cross-promotion callbacks when
 * Constants.isCrossPlatformLinkPerformed is set, and init() is called only from noAppList or
 * installedTimesApp. init() measures the screen, creates the HTTP manager, posts the
 * country-and-user setup and shows the first fragment. The country code comes from the location
 * service, a saved "Country" preference stamped in milliseconds, or a server query. initUser then
 * picks online or offline mode. Each fragment commit clears fragmentTrasState before it runs, so
 * onPostResume can retry a commit that threw.
 */
package com.tortavo.gaana.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.CountryData;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.fragments.BaseGaanaFragment;
import com.tortavo.fragments.HomeFragment;
import com.tortavo.fragments.SettingFragment;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.gaana.fragments.BaseFragment;
import com.tortavo.gaana.fragments.Player;
import com.tortavo.gaana.fragments.Player.PlayerMoreOptionListener;
import com.tortavo.gaana.logging.GaanaLogger;
import com.tortavo.gaana.logging.OfflineLogManager;
import com.tortavo.gaana.models.AppDetails;
import com.tortavo.gaana.models.AppDetails.AppDetail;
import com.tortavo.gaana.player_framework.PlayerCommandsManager;
import com.tortavo.gaana.view.item.PlayerMoreOptionView;
import com.tortavo.library.managers.LocationServiceManager;
import com.tortavo.managers.CrashlyticsManager;
import com.tortavo.managers.CrossPromotionManager;
import com.tortavo.managers.CrossPromotionManager.AppListListener;
import com.tortavo.managers.DeviceManager;
import com.tortavo.managers.DeviceResourceManager;
import com.tortavo.managers.LotameManager;
import com.tortavo.managers.UserAgentManager;
import com.tortavo.services.BackgroundTask;
import com.tortavo.services.BackgroundTaskCallback;
import com.tortavo.services.BusinessObjectJson;
import com.tortavo.services.HttpManager;
import com.tortavo.services.HttpResponse;
import com.tortavo.utilities.Util;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>GaanaActivity</b> class is used to manage the lifecycle of App and each and
 * every service it provides to the fragments which are mapped to this activity.
 * 
 */
public class GaanaActivity extends BaseActivity implements
		BaseFragment.OnCreatedListner, PlayerMoreOptionListener,
		AppListListener {
	/**
	 * Pixel height of the theme's actionBarSize, computed in init(); it keeps its earlier value, 0
	 * at first, when the theme does not resolve the attribute.
	 */
	public static int actionBarHeight = 0;
	/**
	 * Screen width in pixels, set in init() together with the instance field height.
	 */
	public static int width;
	/**
	 * Thirty seconds, in milliseconds, passed to queryServer for the country lookup.
	 */
	private static final int TIME_OUT = 30 * 1000;
	/**
	 * Created in init() before initCountryAndUser is posted, because getCountryData calls
	 * queryServer on it.
	 */
	HttpManager mHttpManager;
	/**
	 * Holds the most recent country-lookup response; it is written from the background task.
	 */
	HttpResponse httpMessenger;
	public int height;
	/**
	 * The transaction most recently begun; onPostResume commits it again when fragmentTrasState
	 * shows that its commit did not complete.
	 */
	private FragmentTransaction fragmentTransaction;
	private FragmentManager fragmentManager;
	/**
	 * Set to false just before each commit and back to true only after commitAllowingStateLoss
	 * returns, so false means the last commit threw.
	 */
	boolean fragmentTrasState = true;
	public String title;
	private Player mPlayer;
	private AppDetails mAppDetails;
	/**
	 * Installed-app arrays from installedTimesApp; both stay null until that callback runs.
	 */
	private String mTimesAppsStats[];
	private String mTortaVoAppStats[];
	
	public LinearLayout playerMoreOptionLayout;
	private PlayerMoreOptionView playerMoreOptionView;
	
	boolean changeFragment = false;
	/**
	 * Set by the first back press at the root screen so that the next one finishes the activity;
	 * it is cleared only when a back press pops a fragment.
	 */
	boolean presstoExit = false;
	
	/**
	 * Cross-promotion apps kept after filtering, rebuilt by installedTimesApp and by
	 * refreshGridAd.
	 */
	private ArrayList<AppDetail> miniAppDetailsList = new ArrayList<AppDetail>();

	/**
	 * dfpAdViewList and dfpAdName are parallel lists: the name at index i belongs to the view at
	 * index i, which holds only if callers add a view and its name in the same order.
	 */
	private ArrayList<PublisherAdView> dfpAdViewList=new ArrayList<PublisherAdView>();
	private ArrayList<String> dfpAdName=new ArrayList<String>();
	
	public void addDfpAdView(PublisherAdView adView){
		dfpAdViewList.add(adView);
	}
	
	public void addDfpAdName(String adName){
		dfpAdName.add(adName);
	}
	private PublisherInterstitialAd interstitialAd;
	/**
	 * True once the name has been added through addDfpAdName, whether or not a matching view was
	 * added.
	 */
	public boolean isAdViewPopulated(String adName){
		return dfpAdName.contains(adName);
	}
	private ArrayList<String> failedAds=new ArrayList<String>();
	/**
	 * Returns the live list, so a caller's changes to it are seen here, and refreshGridAd empties
	 * it.
	 */
	public ArrayList<String> getFailedAdsList(){
		return failedAds;
	}
	public void addFailedAds(String adName){
		failedAds.add(adName);
	}
	
	/**
	 * mContext is set before anything else uses it. When the cross-platform flag is false, no
	 * listener is registered here, so init() is not started from this method.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		LotameManager.getInstance().onCreate(this, 2800);
		if (Constants.isCrossPlatformLinkPerformed) {
			new CrossPromotionManager(this).setAppListListener(this, true);
		}
		// The single interstitial instance, later handed to LotameManager by showInterstitialAd.
		interstitialAd = new PublisherInterstitialAd(mContext);
		interstitialAd.setAdUnitId("YOUR_DFP_INTERSTITIAL_AD_UNIT_ID");
	}
	
	 /**
	  * The status comes from "Status" or "status"; when both are present the lowercase key wins,
	  * because it is read second. "country" is used only when the status is exactly "1", so
	  * {"status":"1","country":"US"} gives "US" and {"status":"0","country":"US"} gives the
	  * default "IN". Malformed JSON also gives "IN".
	  */
	 final String getCountryCode(String strRetJson) {
		
			String Status = "";
			String CountryCode = "IN";
			try {
				JSONObject ObjLoc = new JSONObject(strRetJson);
				if (ObjLoc.has("Status"))
					Status = ObjLoc.getString("Status");
				if (ObjLoc.has("status"))
					Status = ObjLoc.getString("status");
				if (Status.compareTo("1") == 0) {
					if (ObjLoc.has("country"))
						CountryCode = ObjLoc.getString("country");
				}

			} catch (JSONException e) {
			
				e.printStackTrace();
			}

		
		return CountryCode;

	}
	
	 /**
	  * Runs in a background task and does nothing without internet access, leaving the header code
	  * as it was. A successful reply sets Constants.API_HEADER_COUNTRY_CODE and saves it with the
	  * current time under "Country". A failed reply falls back to the saved name. IO errors are
	  * only logged.
	  */
	 private void getCountryData(final boolean isFirstLaunch) {
			new BackgroundTask(new BackgroundTaskCallback() {
				@Override
				public void doBackgroundTask(String... params) {
					try {
						if (Util.hasInternetAccess(GaanaActivity.this)) {
							final String strRetJson;
							httpMessenger = mHttpManager.queryServer(
									"http://api.music.example/get_country_code.php",
									TIME_OUT);
							if (httpMessenger.isSuccessful()) {
								strRetJson = httpMessenger.getBody();
								Constants.API_HEADER_COUNTRY_CODE = getCountryCode(strRetJson);
								CountryData countryObj = new CountryData();
								countryObj
										.setCountryName(Constants.API_HEADER_COUNTRY_CODE);
								// Milliseconds stored as a decimal string, the format
								// hasCountryExpired parses back with Long.parseLong.
								countryObj.setTimeStamp(Long.toString(new Date().getTime()));
								DeviceResourceManager
										.getInstance(mContext)
										.addToSharedPref(
												"Country",
												BusinessObjectJson
														.toJson(countryObj), false);
							} else {
								final CountryData countryObj = (CountryData) BusinessObjectJson
										.fromJson(DeviceResourceManager
												.getInstance(mContext)
												.getDataFromSharedPref(
														"Country",
														false));
								if (countryObj != null) {
									Constants.API_HEADER_COUNTRY_CODE = countryObj
											.getCountryName();
								}
							}
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();

					}

				}

				@Override
				public void onBackgroundTaskCompleted() {

					// Only the first-launch path calls initUser here; the refresh path passes
					// false because initCountryAndUser calls initUser itself.
					if (isFirstLaunch) {
						initUser();
					}
				}
			}).execute("");

		}
	

	/**
	 * A location-service country name is used unless it is null or "LOCATION_SERVICE_DISABLED".
	 * With saved country data, a refresh starts if the data is over a day old and initUser runs
	 * straight away. Without saved data, initUser waits until getCountryData(true) completes.
	 */
	final void initCountryAndUser() {

		String countryCode = null;
		String tempCountryName = LocationServiceManager.getInstance(
				this).getCountryName();
		if (tempCountryName != null
				&& (!tempCountryName.equalsIgnoreCase("LOCATION_SERVICE_DISABLED"))) {
			countryCode = tempCountryName;
			Constants.API_HEADER_COUNTRY_CODE = countryCode;
		}
		final CountryData countryObj = (CountryData) BusinessObjectJson
				.fromJson(DeviceResourceManager
						.getInstance(mContext)
						.getDataFromSharedPref(
								"Country", false));

		if (countryObj != null) {
			if (hasCountryExpired(countryObj.getTimeStamp()))
				getCountryData(false);
			try {
				// This blocks the calling thread for 500 ms, giving the refresh started above a
				// chance to set the header before the fallback check below.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The saved name is used only when neither the location service nor the refresh has
			// set a code.
			if (countryObj != null && Constants.API_HEADER_COUNTRY_CODE == null)
				Constants.API_HEADER_COUNTRY_CODE = countryObj.getCountryName();

			initUser();
		} else {
			getCountryData(true);

		}
	}

	/**
	 * The app leaves offline mode on both branches. When the saved preference asked for offline
	 * mode and a user exists, the preference is rewritten to false, the start and last-reminder
	 * times are reset to -1, and the expiry message is shown.
	 */
	private void handleOfflineMode() {
		final boolean shouldAppBeInOfflineMode = DeviceResourceManager
				.getInstance(mContext)
				.getDataFromSharedPref(
						"PREFERENCE_KEY_OFFLINE_MODE", false, false);
		if (shouldAppBeInOfflineMode
				&& GaanaApplication.getInstance().getCurrentUser() != null) {

			GaanaApplication.getInstance().setAppInOfflineMode(false);
			// Clear this value, then set it.
			DeviceResourceManager.getInstance(mContext).clearSharedPref(
					"PREFERENCE_KEY_OFFLINE_MODE", false);
			DeviceResourceManager.getInstance(mContext).addToSharedPref(
					"PREFERENCE_KEY_OFFLINE_MODE", false, false);
			DeviceResourceManager.getInstance(mContext).clearSharedPref(
					"PREFERENCE_KEY_OFFLINE_MODE_START_TIME",
					true);
			
			DeviceResourceManager.getInstance(mContext).addToSharedPref(
					-1L, "PREFERENCE_KEY_OFFLINE_MODE_START_TIME",
					true);
			DeviceResourceManager
					.getInstance(mContext)
					.clearSharedPref(
							"PREFERENCE_KEY_OFFLINE_MODE_LAST_REMINDER_TIME",
							true);
			DeviceResourceManager
					.getInstance(mContext)
					.addToSharedPref(
							-1L,
							"PREFERENCE_KEY_OFFLINE_MODE_LAST_REMINDER_TIME",
							true);
			Toast.makeText(
					GaanaActivity.this,
					getResources()
							.getString(
									R.string.error_msg_splash_screen_offline_mode_gaana_plus_expired),
					Toast.LENGTH_LONG).show();
		} else {
			GaanaApplication.getInstance().setAppInOfflineMode(false);
		}
	}

	// Online again: the track logs kept while offline are uploaded.
	private void handleOnlineMode() {
		// The upload is skipped when the offline log file is empty.
		if (OfflineLogManager.getInstance().getOfflineLogFile(this).length() > 0) {
			uploadOfflineTrackLog(OfflineLogManager.getInstance().getOfflineLogFile(this));
		}
	}

	/**
	 * Compares whole seconds since the stored millisecond stamp with 86,400. For example,
	 * 90,000,000 ms ago gives 90,000 s and returns true, while exactly 86,400 s returns false. A
	 * non-numeric stamp makes Long.parseLong throw.
	 */
	private Boolean hasCountryExpired(String timeStamp) {
		long timeStampLong = Long.parseLong(timeStamp);
		long msDiff = new Date().getTime() - timeStampLong;
		long secDiff = msDiff / 1000;
		if ((int) secDiff > 86400)// 24 hrs
		{
			return true;
		} else {
			return false;
		}
	}

	public String[] getTimesAppStats() {
		return mTimesAppsStats;
	}
	
	public String[] getTortaVoAppStats() {
		return mTortaVoAppStats;
	}

	/**
	 * The order matters: mHttpManager exists before the posted country setup runs, and
	 * fragmentManager is set before displayHomeFragment uses it without a null check.
	 */
	private void init() {
		// Finding action bar height
		TypedValue tv = new TypedValue();
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
					getResources().getDisplayMetrics());
		}

		DisplayMetrics metrics = new DisplayMetrics();
		// Get width and height of screen
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mHttpManager = new HttpManager();
		width = metrics.widthPixels;
		height = metrics.heightPixels;

		// The 20 ms post makes initCountryAndUser() run after init() has returned rather than inside
		// it.
		new Handler().postDelayed(new Runnable() {
			// Using handler with postDelayed called runnable run method

			@Override
			public void run() {

				initCountryAndUser();

			}
		}, 20);

		// set player view

		playerMoreOptionLayout = (LinearLayout)findViewById(R.id.playrMoreView);
		
		// The more-options view is created once here; showHideplayerMoreView and
		// playerMoreOptionView later only toggle the layout that holds it.
		playerMoreOptionView = new PlayerMoreOptionView(mContext);
		playerMoreOptionLayout.addView(playerMoreOptionView.getView());

		// get Fragment manager and fragment transaction
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		// Display Home Fragment
		if (GaanaApplication.getInstance().isAppInOfflineMode()) {
			GaanaApplication.getInstance().setSidebarActiveBtn(
					R.id.LeftMenuDownloads);
			displayFavoriteFragment("");
		} else {
			GaanaApplication.getInstance().setSidebarActiveBtn(
					R.id.LeftMenuHome);
			displayFavoriteFragment("");
			displayHomeFragment();
		}
		// Both calls return at once, because their work runs on another thread or task.
		sendGaEvent();
		logAppStart();

	}

	/**
	 * Offline mode is taken from the saved preference. The online branch calls handleOnlineMode(),
	 * which uploads the track logs kept while offline.
	 */
	final void initUser() {

		final boolean shouldAppBeInOfflineMode = DeviceResourceManager
				.getInstance(mContext)
				.getDataFromSharedPref(
						"PREFERENCE_KEY_OFFLINE_MODE", false, false);
		GaanaApplication.getInstance().setAppInOfflineMode(
				shouldAppBeInOfflineMode);
		// The online path needs both internet access and offline mode switched off. Every other
		// case goes through handleOfflineMode, which switches offline mode off, and then commits
		// the launch track log.
		if (Util.hasInternetAccess(GaanaApplication.getInstance()
				.getApplicationContext()) && !GaanaApplication.getInstance().isAppInOfflineMode()) {
			handleOnlineMode();
		} else {
			handleOfflineMode();
			GaanaLogger.getInstance()
					.initializeAndCommitTrackLogOnAppLaunch(GaanaActivity.this);
		}
	}

	/**
	 * In the background, reads the version name, serialises the device and user-agent info to
	 * JSON, updates the stored device info and logs all of these with the stream-quality flag
	 * through CrashlyticsManager. A missing package aborts the rest of the logging.
	 */
	private void logAppStart() {

		BackgroundTask task = new BackgroundTask(
				new BackgroundTaskCallback() {

					@Override
					public void doBackgroundTask(String... params) {

						try {
							String appVersion = GaanaActivity.this
									.getPackageManager()
									.getPackageInfo(GaanaActivity.this.getPackageName(),
											0).versionName;
							String deviceInfo = BusinessObjectJson.toJson(
									DeviceManager.getDeviceInfo(GaanaActivity.this));
							String userAgentInfo = BusinessObjectJson
									.toJson(UserAgentManager.getInstance()
											.getUserAgentInfo(mContext));
							DeviceManager.updateDeviceInfo(GaanaActivity.this);
							CrashlyticsManager.getInstance().logAppOpenDeviceInfo(
									appVersion, deviceInfo,
									GaanaActivity.this.getPackageName(),
									userAgentInfo);

							boolean isStreamLoggingOn = GaanaApplication
									.getInstance().isStreamQualityLoggingOn();
							CrashlyticsManager.getInstance().logIsStreamMedium(
									isStreamLoggingOn);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onBackgroundTaskCompleted() {

					}
				});
		task.execute("");
	}

	/* GA Track : Code for analytics */
	private void sendGaEvent() {

		// Posts one form-encoded analytics hit of type screenview on a plain thread. The
		// ANDROID_ID is the client id, the app name fills both screen and app fields, and the
		// version name fills "av". The response body is read and discarded, and errors other than
		// a missing package are ignored silently.
		Thread t = new Thread() {

			public void run() {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"http://www.google-analytics.com/collect?");
				String deviceID = null;
				try {

					deviceID = Settings.Secure.getString(
							GaanaActivity.this.getContentResolver(),
							Settings.Secure.ANDROID_ID);

					List<BasicNameValuePair> lnameValuePairs = new ArrayList<BasicNameValuePair>();
					lnameValuePairs.add(new BasicNameValuePair("v", "1"));
					lnameValuePairs.add(new BasicNameValuePair("tid",
							"UA-XXXXXXXX-X"));
					lnameValuePairs.add(new BasicNameValuePair("cid",
							deviceID));
					lnameValuePairs.add(new BasicNameValuePair("t",
							"screenview"));
					lnameValuePairs
							.add(new BasicNameValuePair("cd", mContext
									.getResources().getString(
											R.string.app_name)));
					lnameValuePairs.add(new BasicNameValuePair("an", mContext
							.getResources().getString(R.string.app_name)));
					lnameValuePairs
							.add(new BasicNameValuePair(
									"av",
									mContext.getPackageManager()
											.getPackageInfo(
													mContext.getPackageName(),
													0).versionName));
					lnameValuePairs.add(new BasicNameValuePair("ua", "Android"));
					lnameValuePairs.add(new BasicNameValuePair("ul", "en-us"));

					UrlEncodedFormEntity e = new UrlEncodedFormEntity(
							lnameValuePairs);

					try {

						httpPost.setEntity(e);
						org.apache.http.HttpResponse response = httpClient.execute(httpPost);
						HttpEntity entity = response.getEntity();
						InputStream in = entity.getContent();

						BufferedReader reader = new BufferedReader(
								new InputStreamReader(in));
						StringBuilder str = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							str.append(line);
						}
						reader.close();
						// The abort releases the request, and the finally block shuts the client's
						// connection manager down even when a step above failed.
						httpPost.abort();

					}

					catch (ClientProtocolException e1) {
					} catch (IOException e1) {
					}
				} catch (UnsupportedEncodingException e1) {
				} catch (PackageManager.NameNotFoundException e1) {
					e1.printStackTrace();
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}
		};
		t.start();
	}

	private void setSlideUpPanel(Boolean show) {
	}

	public void displayFavoriteFragment(String title) {
		changeFragment = true;
	}

	/**
	 * This method is used to update the player.
	 * 
	 */
	public void setUpdatePlayerFragment() {
		setUpdatePlayerFragment(false, this);
	}

	/**
	 * This method is used to set the player fragment when an audio track is
	 * played and it update the player.
	 * 
	 */
	public void setUpdatePlayerFragment(Boolean addTofav,
			BaseFragment.OnCreatedListner listener) {

		// This can run before init(), for example from onResume, so the manager is fetched here
		// when it is still unset.
		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}

		Fragment existingFrag = fragmentManager
				.findFragmentByTag("player_fragment");
		// The "player_fragment" tag keeps a single player. The first call creates it in
		// llPlayerLayout without a back-stack entry, so back presses never remove it. Later calls
		// reuse it: they refresh its UI, end buffering and call onResume on it directly.
		if (existingFrag == null) {
			mPlayer = new Player();

			mPlayer.setOnCreatedListner(listener);
			mPlayer.setPlayerMoreOptionListener(this);
			// When the commit below throws, the flag stays false and the exception is swallowed,
			// so onPostResume commits this transaction again.
			fragmentTrasState = false;
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.llPlayerLayout, mPlayer,
					"player_fragment");

			try {
				fragmentTransaction.commitAllowingStateLoss();
				fragmentTrasState = true;
				if (findViewById(R.id.llPlayerLayout).getVisibility() == View.GONE) {
					findViewById(R.id.llPlayerLayout)
							.setVisibility(View.VISIBLE);
				}
			} catch (IllegalStateException e) {

			} catch (Exception e) {
				}
			setSlideUpPanel(false);
		} else {
			mPlayer = (Player) existingFrag;
			mPlayer.setOnCreatedListner(listener);
			mPlayer.playerUiUpdate();
			mPlayer.onBufferEnd();
			if (findViewById(R.id.llPlayerLayout).getVisibility() == View.GONE) {
				findViewById(R.id.llPlayerLayout).setVisibility(View.VISIBLE);
			}
			mPlayer.onResume();
		}
	}

	/**
	 * This method implements OnCreateListener interface and is called once the
	 * Fragment is created.
	 * 
	 * @param f
	 *            {@link Fragment}
	 * 
	 */
	@Override
	public void onCreated(Fragment f) {
	}

	/**
	 * Lets a fragment report itself as current; back handling and showHideplayerMoreView read
	 * mFragment.
	 */
	public void updatedFragment(BaseGaanaFragment currFrag) {
		mFragment = currFrag;
	}

	@Override
	public void onBackPressed() {
		onBackPressedHandling();
	}

	/**
	 * The root screen is one back-stack entry or a current HomeFragment. There, a manually paused
	 * player is stopped, the first press shows a toast and the second finishes. Elsewhere, the
	 * more-options panel is hidden and the top fragment is popped. Any exception finishes the
	 * activity.
	 */
	public void onBackPressedHandling() {

		try {

			if (getSupportFragmentManager().getBackStackEntryCount() == 1
					|| mFragment instanceof HomeFragment) {
				
				if(GaanaPlayer.getCurrentMediaPlayer().isPausedManually()){
					PlayerCommandsManager.stop(GaanaActivity.this);
				}
				if(!presstoExit){
					Toast.makeText(mContext, "Press again to exit....", Toast.LENGTH_SHORT).show();
					presstoExit = true;
				}else{
					finish();
				}
			} else {
				playerMoreOptionView();
				presstoExit = false;
				fragmentManager.popBackStack();
			}
		} catch (Exception e) {
			finish();
		}
	}
	
	/**
	 * The intent extras, or an empty Bundle, become HomeFragment's arguments. The transaction is
	 * added to the back stack, so after the first call the stack has one entry, which back
	 * handling treats as the root.
	 */
	public void displayHomeFragment(){

		Bundle value = getIntent().getExtras();
		mFragment = new HomeFragment();
		if(value != null)
			mFragment.setArguments(value);
		else
			mFragment.setArguments(new Bundle());
		
		fragmentTrasState = false;
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.llParentActivityLayout, mFragment);
		fragmentTransaction.addToBackStack(null);
		try {
			fragmentTransaction.commitAllowingStateLoss();
			fragmentTrasState = true;
		} catch (IllegalStateException e) {

		}

		findViewById(R.id.PlayerBottomFiller).setVisibility(View.GONE);
		setSlideUpPanel(true);
	}
	
	/**
	 * Hides the more-options panel even when the argument is null; a null fragment changes nothing
	 * else. The options menu is enabled only after the commit succeeded.
	 */
	public void displayFragment(BaseGaanaFragment gaanaAppFragment) {
		
		if(playerMoreOptionLayout.getVisibility() == View.VISIBLE){
			playerMoreOptionLayout.setVisibility(View.GONE);
		}
		if (gaanaAppFragment != null) {
			mFragment = gaanaAppFragment;
			fragmentTrasState = false;
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.llParentActivityLayout,
					gaanaAppFragment);
			fragmentTransaction.addToBackStack(null);
			try {
				fragmentTransaction.commitAllowingStateLoss();
				fragmentTrasState = true;
				mFragment.setHasOptionsMenu(true);
			} catch (IllegalStateException e) {

			}
		}
	}

	/**
	 * Each menu-key press pushes a new SettingFragment onto the back stack; other keys get the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			displayFragment(new SettingFragment());
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returning true marks every menu item as handled here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return true;
	}
	
	/**
	 * The pending transaction is retried before super.onPostResume runs.
	 */
	@Override
	protected void onPostResume() {
		if (!fragmentTrasState) {
			try {
				fragmentTransaction.commitAllowingStateLoss();

			} catch (IllegalStateException e) {

			}
		}
		super.onPostResume();
	}

	/**
	 * This method is called after the activity is paused and again resume to
	 * activate the activity
	 */
	@Override
	protected void onResume() {

		super.onResume();

		// When audio is playing or was paused by hand, the player container is shown and the
		// player fragment is created or refreshed.
		if (GaanaPlayer.isCurrentMediaPlaying() || GaanaPlayer.getCurrentMediaPlayer().isPausedManually()) {
			if (findViewById(R.id.llPlayerLayout).getVisibility() == View.GONE) {
				findViewById(R.id.llPlayerLayout).setVisibility(View.VISIBLE);
			}
			setUpdatePlayerFragment();
		}
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	/**
	 * This method is used to set the listener to the player.
	 * 
	 * @param player
	 * 
	 */
	public void setPlayerListeners(Player player) {
		// The activity becomes the player's created listener.
		mPlayer = player;
		mPlayer.setOnCreatedListner(this);
		setSlideUpPanel(false);
	}

	/**
	 * This method passes the click on a player control to the player
	 * {@link mPlayer}.
	 * 
	 * @param v
	 *            the clicked view
	 */
	public void onclick_playerControls(View v) {
		// mPlayer must already be set, by setUpdatePlayerFragment or setPlayerListeners; unlike
		// pausePlayer, this method has no null check.
		mPlayer.onclick_playerControls(v);
	}

	/**
	 * This method is used to pause the player.
	 * 
	 */

	public void pausePlayer() {
		if (mPlayer != null) {
			mPlayer.pausePlayer();
		}
	}
	


	/**
	 * A null-safe hide only; it never shows the panel.
	 */
	public void playerMoreOptionView(){
		if(playerMoreOptionLayout != null){
			if(playerMoreOptionLayout.getVisibility() == View.VISIBLE){
				playerMoreOptionLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Hides the panel when it is visible. Otherwise it sets the favorite option and enables the
	 * queue option only when the current fragment's favorite title is "player queue", ignoring
	 * case, then shows the panel. mFragment must be non-null for the show path.
	 */
	@Override
	public void showHideplayerMoreView(boolean isVisible){
		
		if(playerMoreOptionLayout.getVisibility() == View.VISIBLE){
			playerMoreOptionLayout.setVisibility(View.GONE);
		}else{
			playerMoreOptionView.showFavorite(isVisible);
			if(!mFragment.getFavoriteTitle().equalsIgnoreCase("player queue")){
				playerMoreOptionView.updatePlayerQueueOption(false);		
			}else{
				playerMoreOptionView.updatePlayerQueueOption(true);
			}
			playerMoreOptionLayout.setVisibility(View.VISIBLE);
		}
		
		// With more than one child, the first child is removed, leaving the views added later; one
		// child is removed per call.
		if(playerMoreOptionLayout.getChildCount() > 1){
			playerMoreOptionLayout.removeViewAt(0);
		}
	}
	
	
	public void updatePlayerMoreOptionView() {
		
	}

	/**
	 * Returns whatever display methods or updatedFragment stored last, or null before any of them
	 * has run.
	 */
	public BaseGaanaFragment getCurrentFragment(){
		return mFragment;
	}

	/** cross platform implementation **/
	@Override
	public void noAppList() {
		// With no app list, the user is only warned about missing internet; analytics still starts
		// and init() runs, just as at the end of installedTimesApp.
		if (!Util.hasInternetAccess(mContext)) {
			Toast.makeText(mContext, "No internet connection", Toast.LENGTH_LONG)
					.show();
		}
		LotameManager.getInstance().onStart();
		LotameManager.getInstance().sendLotameEvents("com.android.tortavo.Devotional");
		init();
	}
	
	/**
	 * Keeps apps whose package starts with "com.quanemex.", excludes this app's own package, and
	 * removes any app whose abbreviation matches an installed mini app, ignoring case. For
	 * example, three "com.quanemex." entries, one of them this app and one installed, leave one
	 * entry. Both arrays and appDetails must be non-null.
	 */
	@Override
	public void installedTimesApp(String[] installedTimesApp,
			String[] installedTortaVoApp, AppDetails appDetails) {
		Log.d("crossplateform", "in installedTimesApp");
		mTimesAppsStats = installedTimesApp;
		mTortaVoAppStats = installedTortaVoApp;
		mAppDetails = appDetails;
		ArrayList<AppDetail> tempnewList = mAppDetails.getArrlistItem();
		miniAppDetailsList.clear();
		for (int i = 0; i < tempnewList.size(); i++) {
			AppDetail app = tempnewList.get(i);
			if (app.getPackagename().trim().startsWith("com.quanemex.")) {
				if(!app.getPackagename().trim().equalsIgnoreCase(getPackageName())){
					miniAppDetailsList.add(app);
				}
				// This check runs for every prefixed app, including this app's own entry. Removing
				// an app that is not in the list leaves the list unchanged.
				for (int b = 0; b < installedTortaVoApp.length; b++) {
					if (app.getAbbreviationLatest().trim()
							.equalsIgnoreCase(installedTortaVoApp[b])
							|| app.getAbbreviationLatest()
									.trim()
									.equalsIgnoreCase(installedTortaVoApp[b])) {
						try {
							miniAppDetailsList.remove(app);
						} catch (Exception ex) {

						}
					}
				}
			}
		}

		showProgressDialog(false, "Loading in few seconds...");
		
		LotameManager.getInstance().onStart();
		LotameManager.getInstance().sendLotameEvents("com.android.tortavo.Devotional");
		init();
	}
	/* Cross Platform integration Ends*/
	
	public void removeTopAd(){
		
	}
	
	/**
	 * Clears all ad bookkeeping, so isAdViewPopulated returns false for every name afterwards. The
	 * mini-app list is rebuilt with the prefix and own-package filters only, so installed apps are
	 * listed again. Before installedTimesApp has run, mAppDetails is null and the list is left as
	 * it was.
	 */
	public void refreshGridAd(){
		dfpAdViewList.clear();
		dfpAdName.clear();
		failedAds.clear();
		if (mAppDetails != null) {
			ArrayList<AppDetail> tempnewList = mAppDetails.getArrlistItem();
			miniAppDetailsList.clear();
			for (int i = 0; i < tempnewList.size(); i++) {
				AppDetail app = tempnewList.get(i);
				if (app.getPackagename().trim().startsWith("com.quanemex.")) {
					if(!app.getPackagename().trim().equalsIgnoreCase(getPackageName())){
						miniAppDetailsList.add(app);
					}
				}
			}
		}
	}
	
	/**
	 * The name must have been added through addDfpAdName. An unknown name gives indexOf -1, and
	 * ArrayList.get throws for that index.
	 */
	public PublisherAdView getCustomDFPAdView(String adName){
		int pos=dfpAdName.indexOf(adName);
		return dfpAdViewList.get(pos);
	}
	
	/**
	 * Relies on the interstitial created in onCreate; the request itself is made by LotameManager.
	 */
	public void showInterstitialAd(){
		LotameManager.getInstance().performDfpInterstitialAdRequest(mContext, interstitialAd);
	}
}
