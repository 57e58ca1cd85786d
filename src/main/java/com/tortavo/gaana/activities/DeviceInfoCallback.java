/*
 * Gathers device and user identifiers for a GaanaActivity as background work: the signed-in user's
 * id, the app version name, the stored install referrer and the auth token, each with a fallback
 * when missing. All the work happens in doBackgroundTask, which reads shared application state;
 * onBackgroundTaskCompleted does nothing.
 */
package com.tortavo.gaana.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.managers.DeviceResourceManager;
import com.tortavo.services.BackgroundTaskCallback;
import com.tortavo.utilities.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class DeviceInfoCallback implements BackgroundTaskCallback {

    /**
     * Supplies the package manager, package name and context used by the background work.
     */
    final GaanaActivity activity;

    DeviceInfoCallback(GaanaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackgroundTaskCompleted() {
    }

    @Override
    public void doBackgroundTask(String[] values) {
        String userId = null;
        // User data can be null, so userId stays null here and becomes "0" below.
        if (GaanaApplication.getInstance().getCurrentUser().getUserData() != null) {
            userId = GaanaApplication.getInstance().getCurrentUser().getUserData()
                    .getUserId();
        }
        if (userId == null)
            userId = "0";
        String version = "";
        // If the package lookup fails, version keeps the empty string.
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Yields an empty string when no install referrer has been stored.
        String partnerId = DeviceResourceManager.getInstance(activity.mContext)
                .getDataFromSharedPref("PREFERENCE_KEY_INSTALL_REFERRER", "", false);
        String appToken = GaanaApplication.getInstance().getCurrentUser().getAuthToken();
        // A null token becomes "0", like the userId fallback.
        if (appToken == null)
            appToken = "0";
        // The collected pairs are not sent anywhere from here.
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("devicetype", "android"));
        pairs.add(new BasicNameValuePair("deviceid", Util.getDeviceId(activity)));
        pairs.add(new BasicNameValuePair("userid", userId));
        pairs.add(new BasicNameValuePair("appver", version));
        pairs.add(new BasicNameValuePair("partnerid", partnerId));
        pairs.add(new BasicNameValuePair("apptoken", appToken));
    }
}
