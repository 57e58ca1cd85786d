/*
 * Starts the app with no network while offline mode is saved as on with an old start time. It then
 * checks that startup shows the expired-offline message and clears offline mode in both the
 * preferences and the application.
 */
package com.tortavo.gaana.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.quanemex.hindibhajan.R;
import com.tortavo.AppRunner;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.managers.DeviceResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {

	@Test
	public void startWithoutNetworkEndsTheExpiredOfflineMode() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DeviceResourceManager prefs = DeviceResourceManager.getInstance(context);
		prefs.addToSharedPref("PREFERENCE_KEY_OFFLINE_MODE", true, false);
		// A start time of 1000 ms after the epoch is far in the past, so any expiry window
		// measured from it has already passed.
		prefs.addToSharedPref(1000L, "PREFERENCE_KEY_OFFLINE_MODE_START_TIME", true);
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		AppRunner.startApp();
		String expired = context.getString(R.string.error_msg_splash_screen_offline_mode_gaana_plus_expired);
		AppRunner.until("the expiry is told", () -> expired.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(prefs.getDataFromSharedPref("PREFERENCE_KEY_OFFLINE_MODE", true, false));
		// The start time is expected to be rewritten as -1. That differs from the 0 passed to the
		// read, so the check sees a stored value.
		assertEquals(-1L, prefs.getDataFromSharedPref(0L, "PREFERENCE_KEY_OFFLINE_MODE_START_TIME", true));
		assertFalse(GaanaApplication.getInstance().isAppInOfflineMode());
	}
}
