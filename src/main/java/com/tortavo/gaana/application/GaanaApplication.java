/*
 * Acts as the process-wide Application and a shared store for app state: the signed-in user,
 * current track and playing list, radio mode flags and stream URLs, offline and authentication
 * flags, sidebar selection and the current listing. The constructor publishes the instance through
 * a static field, so getInstance and getContext work from then on for any code in the process. The
 * state is plain fields with getters and setters and no synchronization. In onCreate it installs
 * one cookie manager as the JVM-wide default, so java.net HTTP connections share cookies.
 */
package com.tortavo.gaana.application;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.User;
import com.tortavo.models.ListingComponents;
import com.tortavo.models.PlayerTrack;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

public class GaanaApplication extends Application {

    /**
     * Set in the constructor rather than in onCreate, so it is non-null as soon as Android builds
     * the Application; before that it is null.
     */
    private static GaanaApplication instance;
    /**
     * Static and created once per class load, so onCreate always compares against and installs the
     * same manager.
     */
    private static final CookieManager defaultCookieManager;
    private User currentUser;
    public Boolean hasLoginStatusChanged = false;
    private DisplayMetrics mDisplayMetrics;
    private PlayerTrack currentTrack = null;
    private Boolean hasPlayerStarted =  false;
    private int sidebarActiveBtn;
    private Boolean shouldDisplayShowcaseView = false;
    private String currentGenreName = null;
    private boolean isAppInOfflineMode = false;
    private ArrayList<PlayerTrack> currentPlayingTrackList = null;
    /**
     * A wildcard list: callers may store any element type and must cast the elements when reading
     * them.
     */
    private ArrayList<?> currentBusObjInListView = null;
    private ListingComponents listingComponents;
    private Boolean isLiveRadio = false;
    private Boolean isLiveRadiowithDummyTrack = false;
    private Boolean isDirectRadio = false;
    private String liveRadioStreamUrl = "";
    private String directRadioUrl = "";
    private boolean authenticationStatus = true;
    private boolean streamQualityLoggingOn = false;

    static {
        defaultCookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them,
        // so third-party cookies are rejected.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public GaanaApplication() {
        super();
        currentUser = new User();
        // The home sidebar entry starts as the selected one until setSidebarActiveBtn changes it.
        sidebarActiveBtn = R.id.GaanaHome;
        GaanaApplication.instance = this;
    }

    public static GaanaApplication getInstance() {
        return instance;
    }

    private DisplayMetrics getDisplayMetrics() {
        // Goes through the static context, so it works only after the constructor has run.
        return getContext().getResources().getDisplayMetrics();
    }

    public int dpToPx(int dp) {
        if (mDisplayMetrics == null)
            mDisplayMetrics = getDisplayMetrics();

        // Scales by the logical density; e.g. 10 dp at density 2 gives 20 px. The metrics are cached
        // on first use, so later configuration changes are not seen.
        return Math.round(dp * mDisplayMetrics.density);
    }

    public ArrayList<?> getCurrentBusObjInListView() {
        return currentBusObjInListView;
    }

    public void setCurrentBusObjInListView(ArrayList<?> currentBusObjInListView) {
        this.currentBusObjInListView = currentBusObjInListView;
    }

    public ArrayList<PlayerTrack> getCurrentPlayingTrackList() {
        return currentPlayingTrackList;
    }

    public void setCurrentPlayingTrackList(ArrayList<PlayerTrack> currentPlayingTrackList) {
        this.currentPlayingTrackList = currentPlayingTrackList;
    }

    public PlayerTrack getCurrentTrack() {
        return currentTrack;
    }

    public void setCurrentTrack(PlayerTrack currentTrack) {
        this.currentTrack = currentTrack;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public String getDirectRadioUrl() {
        return directRadioUrl;
    }

    public void setDirectRadioUrl(String directRadioUrl) {
        this.directRadioUrl = directRadioUrl;
    }

    public ListingComponents getListingComponents() {
        return listingComponents;
    }

    public void setListingComponents(ListingComponents listingComponents) {
        this.listingComponents = listingComponents;
    }

    public String getLiveRadioStreamUrl() {
        return liveRadioStreamUrl;
    }

    public void setLiveRadioStreamUrl(String liveRadioStreamUrl) {
        this.liveRadioStreamUrl = liveRadioStreamUrl;
    }

    /**
     * Returns the boxed flag, so unboxing it into a boolean throws if a caller has stored null.
     */
    public Boolean getPlayerStatus() {
        return hasPlayerStarted;
    }

    public void setPlayerStatus(Boolean hasPlayerStarted) {
        this.hasPlayerStarted = hasPlayerStarted;
    }

    public Boolean getShouldDisplayShowcaseView() {
        return shouldDisplayShowcaseView;
    }

    public void setShouldDisplayShowcaseView(Boolean shouldDisplayShowcaseView) {
        this.shouldDisplayShowcaseView = shouldDisplayShowcaseView;
    }

    public int getSidebarActiveBtn() {
        return sidebarActiveBtn;
    }

    public void setSidebarActiveBtn(int sidebarActiveBtn) {
        this.sidebarActiveBtn = sidebarActiveBtn;
    }

    public boolean isAppInOfflineMode() {
        return isAppInOfflineMode;
    }

    public void setAppInOfflineMode(boolean isAppInOfflineMode) {
        this.isAppInOfflineMode = isAppInOfflineMode;
    }

    public Boolean isDirectRadio() {
        return isDirectRadio;
    }

    public void setDirectRadio(Boolean isDirectRadio) {
        this.isDirectRadio = isDirectRadio;
    }

    public Boolean isLiveRadio() {
        return isLiveRadio;
    }

    public void setLiveRadio(Boolean isLiveRadio) {
        this.isLiveRadio = isLiveRadio;
    }

    public void setLiveRadiowithDummyTrack(Boolean isLiveRadiowithDummyTrack) {
        this.isLiveRadiowithDummyTrack = isLiveRadiowithDummyTrack;
    }

    public boolean isAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(boolean authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public boolean isStreamQualityLoggingOn() {
        return streamQualityLoggingOn;
    }

    /**
     * Returns the same object as getInstance, typed as Context, and null before the Application is
     * constructed.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The comparison is by identity. If the default is already this manager nothing changes;
        // any other default, or none, is replaced.
        if (CookieHandler.getDefault() != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }
    }
}
