/*
 * Wraps two Lotame CrowdControl clients and builds Google ad requests targeted with their data.
 * Callers create the clients with onCreate and start sessions with onStart. Event names passed to
 * sendLotameEvents are then sent right away on the client-id instance. The base-id instance
 * supplies audience abbreviations: a background thread stores them in SharedPreferences, and
 * getAudienceInfoArray splits and caches them for the "sg" ad extra. The ad methods fetch a list
 * of app details, check which listed packages are installed and at what version, and attach the
 * resulting abbreviations, the audience array and the app version as AdMob extras before loading
 * an interstitial or a view-based ad.
 */
package com.tortavo.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.quanemex.models.BusinessObject;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.models.AppDetails;
import com.tortavo.services.FeedRetrievalListener;
import com.tortavo.utilities.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.gson.Gson;
import com.lotame.android.CrowdControl;
import com.lotame.android.CrowdControl.Protocol;
import com.managers.URLManager;
import com.managers.URLManager.BusinessObjectType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotameManager {
    /**
     * When true, the interstitial paths and the shown-flag accessors log extra debug lines; the
     * other log calls ignore it.
     */
    private final boolean DBG_MODE = true;
    private final String LOG_TAG = "LotameManager";
    //The time in milliseconds to time out this operation.
    private final int LOTAME_TIMEOUT_MILLIS = 5000;
    /**
     * Client for the id passed to onCreate; events are added to and sent from this one. It stays
     * null until onCreate runs, and while it is null every event is dropped.
     */
    private CrowdControl mCrowdControlHttp = null;
    /**
     * Client for LOTAME_BASE_CLIENT_ID, used only to read the audience JSON and to start its
     * session.
     */
    CrowdControl mCrowdControlHttpBase = null;
    /**
     * Counts events since the last send. It is reset right after being raised, so it never holds
     * more than zero between calls.
     */
    private static int mCounter = 0;
    PackageManager mPackageManager = null;
    private static final int LOTAME_BASE_CLIENT_ID = 2800;
    private static LotameManager mLotameManager = null;
    /**
     * Audience abbreviations split on '#', filled once by getAudienceInfoArray and then reused;
     * being static, the array is shared by every instance.
     */
    private static String[] mAudienceInfoArray = null;
    SharedPreferences mAppPreference;
    SharedPreferences.Editor mEditor = null;
    private static final String SHARED_PREFERENCES_LOTAME_APP_MANAGE = "SHARED_PREFERENCES_LOTAME_APP_MANAGE";
    private static final String LOTAME_AUDIENCE_ABBR_KEY = "LOTAME_AUDIENCE_ABBR_KEY";
    /**
     * A no-argument Handler binds to the Looper of the thread that initializes this class, so
     * posted work runs on that thread; that thread needs a Looper, or class initialization fails.
     */
    static Handler handler = new Handler();
    /**
     * Read and written only through the synchronized accessors at the end of the class.
     */
    private boolean isInterstitialAdShown = false;

    private static final String TIMES_APP_LIST_ANDROID_URL = "http://push.example/mobileapp/appdetails?platform=android";

    /**
     * Cached app list shared by the interstitial path and the two-argument native path. Only a
     * fetched list with at least one item is stored, so an empty fetch leaves the previous value
     * in place.
     */
    AppDetails appDetails = null;
    AdListener mAdListener;
    /**
     * Interstitial load state: "failed" (initially and after onAdFailedToLoad), "loading" once a
     * load starts, and "loaded" after onAdLoaded. Only "failed" lets performDfpInterstitialAdLoad
     * start a new load.
     */
    String loadingStatus = "failed";

    /**
     * LotameManager is a singleton. Use this to get the instance of LotameManager
     */
    public static LotameManager getInstance() {
        // Created lazily on the first call; every later call returns the same object.
        if (mLotameManager == null) {
            mLotameManager = new LotameManager();
        }
        return mLotameManager;
    }

    /**
     * Helper method to collect the data on Crowd Control framework and lotame api.
     */
    private void collectAndSendSomethingInteresting(String pEventAttached) {
        Log.d(LOG_TAG, "Lotame Event Name : " + pEventAttached);
        //Collect the event as a user interest.
        if (mCrowdControlHttp != null) {
            // The event is recorded under the "int" key on the client-id instance. If onCreate has
            // not run, the event is lost without any error.
            mCrowdControlHttp.add("int", pEventAttached);
            //Send the collected data to lotame right away instead of batching it.
            mCounter++;
            // The counter was just raised from 0 to 1, so this branch runs on every call and each
            // event is sent on its own.
            if (mCounter > 0) {
                mCounter = 0;
                sendLotameEventsTask();
            }
        }
    }

    private void getAudienceInfo(final Context pContext) {
        // The audience call blocks for up to LOTAME_TIMEOUT_MILLIS, so it runs on a new thread.
        // The caller gets nothing back and sees the result only through SharedPreferences on a
        // later read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mCrowdControlHttpBase != null) {
                    try {
                        String googlePsid = mCrowdControlHttpBase.getAudienceJSON(LOTAME_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                        if (!TextUtils.isEmpty(googlePsid)) {
                            Log.i(LOG_TAG, "Audience = " + googlePsid);
                            JSONObject mainJsonObject = new JSONObject(googlePsid);
                            // The expected shape is Profile.Audiences.Audience as an array. A
                            // missing level throws JSONException, which is caught below and leaves
                            // the stored value unchanged.
                            JSONObject profileObject = mainJsonObject.getJSONObject("Profile");
                            JSONObject audiencesObject = profileObject.getJSONObject("Audiences");
                            JSONArray audienceArray = audiencesObject.getJSONArray("Audience");
                            if (audienceArray != null && audienceArray.length() > 0) {
                                String audienceAbbr = "";
                                // The "abbr" values are joined with '#' in array order, which is
                                // the format getAudienceInfoArray splits on; entries without one
                                // are skipped.
                                for (int i = 0; i < audienceArray.length(); i++) {
                                    if (audienceArray.getJSONObject(i) != null && audienceArray.getJSONObject(i).has("abbr")) {
                                        if (audienceAbbr.isEmpty()) {
                                            audienceAbbr = audienceArray.getJSONObject(i).getString("abbr");
                                        } else {
                                            audienceAbbr += "#" + audienceArray.getJSONObject(i).getString("abbr");
                                        }
                                    }
                                }
                                Log.i(LOG_TAG, "audienceAbbr = " + audienceAbbr);
                                mAppPreference = pContext.getSharedPreferences(SHARED_PREFERENCES_LOTAME_APP_MANAGE, 0);
                                mEditor = mAppPreference.edit();
                                // The stored value is replaced only when the joined string is
                                // non-empty and differs, ignoring case, from the stored one
                                // (default "all"). For example, a stored "a#b" is kept when "A#B"
                                // is fetched. apply still runs and commits an empty edit in that
                                // case.
                                if (!TextUtils.isEmpty(audienceAbbr) && !audienceAbbr.equalsIgnoreCase(mAppPreference.getString(LOTAME_AUDIENCE_ABBR_KEY, "all"))) {
                                    mEditor.putString(LOTAME_AUDIENCE_ABBR_KEY, audienceAbbr);
                                }
                                mEditor.apply();
                            }
                        }
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Creates the Crowd Control instances for the given client id and for the base client id.
     * This should be called in your Activity's onCreate() method.
     */
    public void onCreate(Context pContext, int pClientId) {
        // Each client is created only once, so a later call with another client id or context
        // keeps the first instances.
        if (mCrowdControlHttp == null) {
            // A CrowdControl instance is created for the given client id
            mCrowdControlHttp = new CrowdControl(pContext, pClientId);
        }
        if (mCrowdControlHttpBase == null) {
            // A CrowdControl instance is created for the base client id
            mCrowdControlHttpBase = new CrowdControl(pContext, LOTAME_BASE_CLIENT_ID);
        }
    }

    /**
     * Creates the Crowd Control instances for the given client id and for the base client id,
     * using the given protocol.
     * This should be called in your Activity's onCreate() method.
     */
    public void onCreate(Context pContext, int pClientId, Protocol pProtocol) {
        // Same as the two-argument version, but the protocol is passed to both clients. Whichever
        // overload runs first fixes the protocol.
        if (mCrowdControlHttp == null) {
            // A CrowdControl instance is created for the given client id
            mCrowdControlHttp = new CrowdControl(pContext, pClientId, pProtocol);
        }
        if (mCrowdControlHttpBase == null) {
            // A CrowdControl instance is created for the base client id
            mCrowdControlHttpBase = new CrowdControl(pContext, LOTAME_BASE_CLIENT_ID, pProtocol);
        }
    }

    /**
     * This should be called in your Activity's onStart() method.
     */
    public void onStart() {
        // The null checks let this run before onCreate with no effect.
        if (mCrowdControlHttp != null) {
            mCrowdControlHttp.startSession();
        }
        if (mCrowdControlHttpBase != null) {
            mCrowdControlHttpBase.startSession();
        }
    }

    /**
     * With a cached non-empty app list, this goes straight to performDfpInterstitialAdLoad on the
     * calling thread. Otherwise it downloads the list on a new thread with HttpClient and parses
     * it with Gson; only if the list has items does it store the list and post the load to the
     * static handler. A failed or empty download only logs or does nothing, so no ad is requested.
     */
    public void performDfpInterstitialAdRequest(final Context context, final PublisherInterstitialAd dfpInterstitialAd){
        Log.d(LOG_TAG,"Lotame DfpCustomInter in  performDfpInterstitialAdRequest");
        if(appDetails != null && appDetails.getArrlistItem() != null && appDetails.getArrlistItem().size() > 0){
            performDfpInterstitialAdLoad(context, dfpInterstitialAd);
        }else{
            Thread thread = new Thread(){
                @Override
                public void run() {
                    HttpGet request = new HttpGet(TIMES_APP_LIST_ANDROID_URL);
                    HttpClient client = new DefaultHttpClient();
                    try {
                        HttpResponse response = client.execute(request);
                        String result = EntityUtils.toString(response.getEntity());
                        Gson gson = new Gson();
                        Log.d(LOG_TAG, "Lotame DfpCustomInter result : " + result);
                        // appDetails is shared with the native ad paths, so whichever fetch
                        // with a list finishes last decides the list both paths use.
                        AppDetails fetched =  gson.fromJson(result, AppDetails.class);
                        if(fetched != null && fetched.getArrlistItem() != null && fetched.getArrlistItem().size() > 0){
                            appDetails = fetched;
                            // The ad calls are posted to the handler's thread instead of being
                            // made on this network thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(dfpInterstitialAd != null){
                                        performDfpInterstitialAdLoad(context,dfpInterstitialAd);
                                    }else{
                                        Log.d(LOG_TAG,"Lotame DfpCustomInter dfpInterstitialAd is null");
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        Log.d(LOG_TAG,"Lotame DfpCustomInter Exception : " + e.getMessage());
                    } finally {
                        // Shutting down the connection manager releases the client's connections
                        // whether the request succeeded or threw.
                        client.getConnectionManager().shutdown();
                    }
                }
            };thread.start();
        }
    }


    /**
     * Requires appDetails to hold a list; both callers check this before calling.
     */
    final void performDfpInterstitialAdLoad(Context pContext, final PublisherInterstitialAd dfpInterstitialAd){
        mPackageManager = pContext.getApplicationContext().getPackageManager();
        final ArrayList<String> appCP = new ArrayList<>();
        // Each listed package is looked up. getPackageInfo throws NameNotFoundException for a
        // package that is not installed, and a non-numeric version code throws
        // NumberFormatException. Either one lands in the empty catch, so that app is skipped.
        for (AppDetails.AppDetail appDetail : appDetails.getArrlistItem()) {
            try {
                PackageInfo packageInfo = mPackageManager.getPackageInfo(appDetail.getPackagename().trim(), 0);
                if (packageInfo != null) {
                    String mAppCP = null;
                    // An installed version below the listed one picks the update abbreviation;
                    // otherwise the latest one is used. A listed 120 with an installed 115 gives
                    // the update value, while an installed 120 or 130 gives the latest.
                    if (Integer.valueOf(appDetail.getVersioncode()) > packageInfo.versionCode) {
                        mAppCP = appDetail.getAbbreviationUpdate();
                    } else {
                        mAppCP = appDetail.getAbbreviationLatest();
                    }
                    Log.d(LOG_TAG, "Lotame DfpCustomInter = " + mAppCP);
                    appCP.add(mAppCP);
                }
            } catch (Exception e) {

            }
        }
        final PublisherAdRequest.Builder adRequest = new PublisherAdRequest.Builder();
        // The keyword is the device targeting info with "Music " appended, passed through
        // Util.cleanTargetingString.
        adRequest.addKeyword(Util.cleanTargetingString(Util.getDeviceTargetingInfo(GaanaApplication.getInstance()
                .getApplicationContext())+"Music "));
        // Extras, including the audience array and the app version, are attached only when at
        // least one listed app is installed. With none installed, the request carries just the
        // keyword.
        if (appCP.size() > 0) {
            String[] appCPArray = appCP.toArray(new String[appCP.size()]);
            Bundle mbundle = new Bundle();
            mbundle.putStringArray("App_CP", appCPArray);
            mbundle.putStringArray("sg", getAudienceInfoArray(GaanaApplication.getContext()));
            mbundle.putString("ver", Util.getAppVersion());
            adRequest.addNetworkExtras(new AdMobExtras(mbundle));
            if(DBG_MODE){
                Log.d(LOG_TAG,"Lotame DfpCustomInter in For Cross App Linking Test Case ");
            }
        }
        if(DBG_MODE){
            Log.d(LOG_TAG,"Lotame DfpCustomInter dfpInterstitialAd is not null");
        }
        // The listener is replaced on every call. Closing a shown ad loads the next one at once
        // with the same request, so a later call can find it ready.
        dfpInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                dfpInterstitialAd.loadAd(adRequest.build());
            super.onAdClosed();}

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if(DBG_MODE){
                    Log.d(LOG_TAG,"Lotame DfpCustomInter onAdFailedToLoad with error code : " + errorCode);
                }
                loadingStatus = "failed";
            super.onAdFailedToLoad(errorCode);}

            @Override
            public void onAdLeftApplication() {
            super.onAdLeftApplication();}

            public void onAdLoaded() {
            loadingStatus = "loaded";
            super.onAdLoaded();}

            public void onAdOpened() {
            super.onAdOpened();}
        });
        // There are three outcomes. A loaded ad is shown and the flag set true. With status
        // "failed", a load starts, the status becomes "loading" and the flag is set false. While
        // "loading", or "loaded" but not yet ready, nothing happens, so repeated calls do not
        // stack loads.
        if (dfpInterstitialAd.isLoaded()) {
            dfpInterstitialAd.show();
            setInterstitialAdShownFlag(true);
        } else if (loadingStatus.equalsIgnoreCase("failed")) {
            loadingStatus = "loading";
            dfpInterstitialAd.loadAd(adRequest.build());
            setInterstitialAdShownFlag(false);
        }
    }

    /**
     * Reuses the cached app list when present. Otherwise the context must be a BaseActivity, since
     * the cast throws for any other type, and its feed retrieval fetches the list; only a
     * non-empty result is cached and loaded.
     */
    public void performDfpNativeAdRequest(final Context context, final PublisherAdView adView){
        if(appDetails != null && appDetails.getArrlistItem() != null && appDetails.getArrlistItem().size() > 0){
            performDfpNativeAdLoad(context, adView);
        }else{
            BaseActivity baseActivity = (BaseActivity)(context);
            baseActivity.startFeedRetreival(new FeedRetrievalListener() {
                @Override
                public void onRetreivalComplete(BusinessObject result) {
                    if(result != null) {
                        // The retrieved object is cast to AppDetails, matching the class name set
                        // in getUrlManagerForNativeAdRequest.
                        AppDetails fetched = (AppDetails) result;
                        if(fetched.getArrlistItem() != null && fetched.getArrlistItem().size() > 0){
                            appDetails = fetched;
                            performDfpNativeAdLoad(context, adView);
                        }
                    }
                }
            }, getUrlManagerForNativeAdRequest());
        }
    }
    /**
     * Runs the same installed-app scan and request build as the interstitial load, but the ad goes
     * into a view.
     */
    final void performDfpNativeAdLoad(final Context context, final PublisherAdView adView){
       mPackageManager = context.getApplicationContext().getPackageManager();
        final ArrayList<String> appCP = new ArrayList<>();
        for (AppDetails.AppDetail appDetail : appDetails.getArrlistItem()) {
            try {
                PackageInfo packageInfo = mPackageManager.getPackageInfo(appDetail.getPackagename().trim(), 0);
                if (packageInfo != null) {
                    String mAppCP = null;
                    if (Integer.valueOf(appDetail.getVersioncode()) > packageInfo.versionCode) {
                        mAppCP = appDetail.getAbbreviationUpdate();
                    } else {
                        mAppCP = appDetail.getAbbreviationLatest();
                    }
                    Log.d(LOG_TAG, "Lotame DfpCustom = " + mAppCP);
                    appCP.add(mAppCP);
                }
            } catch (Exception e) {

            }
        }
        final PublisherAdRequest.Builder adRequest = new PublisherAdRequest.Builder();
        adRequest.addKeyword(Util.cleanTargetingString(Util.getDeviceTargetingInfo(GaanaApplication
                .getContext()) + "Music "));
        if (appCP.size() > 0) {
            String[] appCPArray = appCP.toArray(new String[appCP.size()]);
            Bundle mbundle = new Bundle();
            mbundle.putStringArray("App_CP", appCPArray);
            mbundle.putStringArray("sg", getAudienceInfoArray(GaanaApplication.getContext()));
            mbundle.putString("ver", Util.getAppVersion());
            adRequest.addNetworkExtras(new AdMobExtras(mbundle));
        }
        // With a null view, the request is built and then dropped. The listener hides the view
        // when a load fails and shows it once an ad arrives.
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                public void onAdFailedToLoad(int i) {
                    adView.setVisibility(View.GONE);
                super.onAdFailedToLoad(i);}
                public void onAdLoaded() {
                super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(adRequest.build());
        }
    }

    /**
     * Delegates with no extras bundle, so a fresh bundle is created when the list comes back.
     */
    public void performDfpNativeAdRequest(final Context context, final PublisherAdView adView,final LinearLayout layoutToAppend,AdListener listener){
        performDfpNativeAdRequest(context, adView, layoutToAppend, listener, null);
    }
    /**
     * Unlike the two-argument version, this always fetches the list through feed retrieval and
     * never reads or writes the cached appDetails field, because the local variable inside the
     * callback shadows it.
     */
    public void performDfpNativeAdRequest(final Context context, final PublisherAdView adView, final LinearLayout layoutToAppend, AdListener listener, Bundle bundle){
        // mAdListener holds the last request's listener; each request's callback keeps its own
        // listener and bundle, so a second request made before the first fetch returns replaces
        // neither.
        mAdListener = listener;
        // With no caller listener, a default one hides the view on failure and shows it once an ad
        // is loaded.
        if(listener == null){
            mAdListener = new AdListener() {
                public void onAdFailedToLoad(int i) {
                    adView.setVisibility(View.GONE);
                    super.onAdFailedToLoad(i);}
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            };
        }
        final AdListener requestListener = mAdListener;
        BaseActivity baseActivity = (BaseActivity)(context);
        baseActivity.startFeedRetreival(new FeedRetrievalListener() {
            @Override
            public void onRetreivalComplete(BusinessObject result) {
                if(result != null){
                    AppDetails appDetails = (AppDetails)result;
                    if(appDetails != null){
                        final ArrayList<String> appCP = new ArrayList<>();
                        if (appDetails != null && appDetails.getArrlistItem() != null && appDetails.getArrlistItem().size() > 0) {
                            // Uses the given context's PackageManager and stores it in the shared
                            // mPackageManager field, as the other loaders do.
                            mPackageManager = context.getPackageManager();
                            for (AppDetails.AppDetail appDetail : appDetails.getArrlistItem()) {
                                try {
                                    PackageInfo packageInfo = mPackageManager.getPackageInfo(appDetail.getPackagename().trim(), 0);
                                    if (packageInfo != null) {
                                        String mAppCP = null;
                                        if (Integer.valueOf(appDetail.getVersioncode()) > packageInfo.versionCode) {
                                            mAppCP = appDetail.getAbbreviationUpdate();
                                        } else {
                                            mAppCP = appDetail.getAbbreviationLatest();
                                        }
                                        Log.d(LOG_TAG, "Lotame DfpCustom = " + mAppCP);
                                        appCP.add(mAppCP);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        final PublisherAdRequest.Builder adRequest = new PublisherAdRequest.Builder();
                        adRequest.addKeyword(Util.cleanTargetingString(Util.getDeviceTargetingInfo(GaanaApplication
                                .getContext()) + "Music "));
                        // A caller's bundle, when given, is written into directly, so the App_CP,
                        // sg and ver keys appear in the caller's own object.
                        Bundle requestBundle = bundle;
                        if (requestBundle == null){
                            requestBundle = new Bundle();
                        }
                        // The bundle, including any keys the caller put in it, is attached only
                        // when some listed app is installed; otherwise the request goes out
                        // without it.
                        if (appCP.size() > 0) {
                            String[] appCPArray = appCP.toArray(new String[appCP.size()]);
                            requestBundle.putStringArray("App_CP", appCPArray);
                            requestBundle.putStringArray("sg", getAudienceInfoArray(GaanaApplication
                                    .getContext()));
                            requestBundle.putString("ver", Util.getAppVersion());
                            adRequest.addNetworkExtras(new AdMobExtras(requestBundle));
                        }
                        if (adView != null) {
                            // Add the AdView to the view hierarchy.
                            adView.setAdListener(requestListener);
                            // The layout is made visible and given the view before the load, so
                            // the listener's visibility changes apply to a view already in place.
                            // addView throws IllegalStateException for a view that already has a
                            // parent, so each call needs a detached view.
                            if(layoutToAppend != null) {
                                layoutToAppend.setVisibility(View.VISIBLE);
                                layoutToAppend.addView(adView);
                            }
                            //Load Ad
                            adView.loadAd(adRequest.build());
                        }
                    }
                }
            }
        }, getUrlManagerForNativeAdRequest());
    }

    /**
     * Describes the feed request for the app list. Because forceRefresh is false, a cached
     * response may be served, and the class name tells the retrieval which type to build.
     */
    private URLManager getUrlManagerForNativeAdRequest() {
        URLManager urlManager = new URLManager();
        urlManager.setFinalUrl(TIMES_APP_LIST_ANDROID_URL);
        urlManager.setBusinessObjectType(BusinessObjectType.AppDetails);
        urlManager.setCacheable(true);
        urlManager.setForceRefresh(false);
        urlManager.setClassName(AppDetails.class.getName());
        return urlManager;
    }

    public void sendLotameEvents(String pEvent) {
        collectAndSendSomethingInteresting(pEvent);
    }

    /**
     * The two strings are joined with no separator; for example, "Play" and "Hits" become the
     * event "PlayHits".
     */
    public void sendLotameEvents(String pEvent, String pArtist) {
        collectAndSendSomethingInteresting(pEvent + pArtist);
    }

    /**
     * Helper method to send the collected data.
     */
    private void sendLotameEventsTask() {
        // Only reached when mCrowdControlHttp is non-null. The send is skipped until the client
        // reports itself initialized. Any exception from bcp is printed and dropped.
        if (mCrowdControlHttp.isInitialized()) {
            try {
                mCrowdControlHttp.bcp();
            } catch (Exception swallow) {
                swallow.printStackTrace();
            }
        }
    }

    /**
     * On the first call the audience fetch is started but not awaited, so the value read just
     * after is whatever an earlier run stored, or "all" if nothing was stored. A stored "a#b"
     * yields ["a","b"], and no stored value yields ["all"]. Once the cache is set, no later call
     * fetches again or rereads preferences.
     */
    public String[] getAudienceInfoArray(Context pContext){
        if(mAudienceInfoArray == null) {
            getAudienceInfo(pContext);
            mAppPreference = pContext.getSharedPreferences(SHARED_PREFERENCES_LOTAME_APP_MANAGE, 0);
            String audienceAbbr = mAppPreference.getString(LOTAME_AUDIENCE_ABBR_KEY, "all");
            if (!TextUtils.isEmpty(audienceAbbr)) {
                mAudienceInfoArray = audienceAbbr.split("#");
                Log.i(LOG_TAG, "getAudienceInfoArray : " + audienceAbbr);
                return mAudienceInfoArray;
            }
        }
        return mAudienceInfoArray;
    }
    /**
     * Synchronized with the setter, so callers on other threads see the latest value written by
     * the interstitial load.
     */
    public synchronized boolean getInterstitialAdShownFlag(){
        if(DBG_MODE){
            Log.d(LOG_TAG,"getInterstitialAdShownFlag method called");
        }
        return isInterstitialAdShown;
    }

    public synchronized void setInterstitialAdShownFlag(boolean flag){
        isInterstitialAdShown = flag;
        if(DBG_MODE){
            Log.d(LOG_TAG,"setInterstitialAdShownFlag method called");
        }
    }
}
