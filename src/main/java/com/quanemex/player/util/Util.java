/*
 * Static helpers for a media player. They download a bitmap on a background thread and hand it to
 * a callback, check connectivity through one cached ConnectivityManager, and test the OS version
 * and screen configuration. They also register or unregister the media button receiver with
 * AudioManager. Two process-wide values live here as well: a notification logo id and a seek
 * offset that updateSeekDelta adds to, getSeekDelta reads and resetSeekDelta zeroes. None of these
 * static fields are synchronized.
 */
package com.quanemex.player.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Util {
    /**
     * Set by setNotifLogo and returned by getNotifLogo; it is 0 until something sets it.
     */
    private static int notifLogo;
    /**
     * Shared by getNetworkType and hasInternetAccess. It is filled from the first Context that
     * reaches either method and then reused, so later Context arguments are not used for this
     * lookup.
     */
    private static ConnectivityManager mCM = null;
    /**
     * Running total of seek offsets in the units callers pass; see updateSeekDelta.
     */
    private static long m_seekDelta = 0;

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bm);
    }

    /**
     * Each call starts a new thread. The listener runs on that worker thread, not the caller's, so
     * any UI work must be posted back by the listener.
     */
    public static void downloadImageBitmap(final String url, final OnImageLoadedListener listener) {

        new Thread(new Runnable() {
            public void run() {
                Bitmap bm = null;
                try {
                    URL aURL = new URL(url);
                    URLConnection conn = aURL.openConnection();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    // decodeStream yields null when the bytes are not a decodable image, so bm
                    // stays null in that case too.
                    bm = BitmapFactory.decodeStream(bis);
                    bis.close();
                    is.close();
                } catch (IOException e) {
                    // A malformed URL is also an IOException, so it ends up here and bm stays
                    // null.
                    Log.e("Test", "Error getting bitmap", e);
                }

                // Reached on success and on every caught failure, so the listener must handle a
                // null bitmap.
                listener.onImageLoaded(bm);
            }
        }).start();

    }

    /**
     * @return the active network's type (e.g. 1 for wifi, 0 for mobile), or -1 if no network is present
     */
    public static int getNetworkType(Context ctxt) {
        // Stays -1 when there is no active network. Unless the manager is already cached, ctxt
        // must be non-null.
        int ntwrk = -1;
        if (mCM == null) {
            mCM = (ConnectivityManager) ctxt
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo activeNetwork = mCM.getActiveNetworkInfo();
        if (activeNetwork != null) {
            ntwrk = activeNetwork.getType();
        }
        return ntwrk;
    }

    public static int getNotifLogo() {
        return Util.notifLogo;
    }

    public static long getSeekDelta() {
        return m_seekDelta;
    }

    public static String getUserAgent() {
        // Returns whatever the http.agent system property holds, or null if it is unset.
        return System.getProperty("http.agent");
    }

    /**
     * Each has... check below compares SDK_INT with a release constant and is true on that release
     * and later ones.
     */
    public static final boolean hasFroyo() {
        // Can use static final constants like FROYO, declared in later versions
        // of the OS since they are inlined at compile time. This is guaranteed
        // behavior.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static final boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static final boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static final boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static final boolean hasHoneycombMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
    }

    public static final boolean hasICS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean hasInternetAccess(Context ctxt) {
        boolean hasAccess = false;
        // Returning before the cache lookup means a null Context can never be used to fill mCM.
        if (ctxt == null) {
            return false;
        }
        if (mCM == null) {
            mCM = (ConnectivityManager) ctxt
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo networkInfo = mCM.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as no access.
        if (networkInfo != null && networkInfo.isConnected()) {
            hasAccess = true;
        }
        return hasAccess;
    }

    public static final boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static final boolean hasJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static final boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static final boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static final boolean isDeviceInLandscape(Context ctxt) {
        Configuration config = ctxt.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
            return true;
        return false;
    }

    public static final boolean isTablet(Context context) {
        // Masks out the size bits. Size constants rise from small to xlarge, so both large and
        // xlarge screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void registerMediaButtons(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // The receiver is identified by this package plus MediaButtonIntentReceiver.
        // unregisterMediaButtons builds an equal ComponentName so that it matches.
        audioManager.registerMediaButtonEventReceiver(new ComponentName(
                        context.getPackageName(), MediaButtonIntentReceiver.class.getName())
        );
    }

    public static void resetSeekDelta() {
        Util.m_seekDelta = 0;
    }

    public static void setNotifLogo(int logo) {
        Util.notifLogo = logo;
    }

    public static void unregisterMediaButtons(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.unregisterMediaButtonEventReceiver(new ComponentName(
                        context.getPackageName(), MediaButtonIntentReceiver.class.getName())
        );
    }

    public static void updateSeekDelta(long forwardBy) {
        // Negative values move the total back. For example, 5000 then -2000 leaves 3000 until
        // resetSeekDelta.
        m_seekDelta += forwardBy;
    }
}
