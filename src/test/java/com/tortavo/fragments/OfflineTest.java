/*
 * Covers offline behaviour from a started home screen. With no active network, a pull-to-refresh
 * rebuilds the feed without a new home request. The feature-unavailable dialog's positive button
 * leaves offline mode. The offline reminder shows its day count and closes on OK. All three parts
 * share one activity, and the request count taken first is the baseline for the cache check.
 */
package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.tortavo.AppRunner;
import com.tortavo.dialogs.OfflineReminder;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.managers.DeviceResourceManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

	@Test
	public void offlineServesTheCachedFeedAndItsDialogs() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		final HomeFragment home = (HomeFragment) activity.getCurrentFragment();
		int requests = HomeGridTest.homeRequests();

		// The network is gone: a reload is served from the cache.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		// Clearing feedObject makes its reappearance the sign that the refresh finished. The
		// request count staying at the baseline shows the feed did not come from a new home
		// request, while the first tile name shows it is the same feed.
		home.feedObject = null;
		((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_layout))).onRefresh();
		AppRunner.until("the cached feed shows", () -> home.feedObject != null);
		assertEquals(requests, HomeGridTest.homeRequests());
		assertEquals(11, home.items.size());
		RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
		AppRunner.until("the tiles show", () -> grid.findViewHolderForAdapterPosition(0) != null);
		assertEquals("Morning Aarti", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_item_tv_name)).getText());

		// Go Online clears the saved offline mode.
		DeviceResourceManager prefs = DeviceResourceManager.getInstance(activity);
		// Offline mode is set in both the stored preference and the application flag. The Go
		// Online button therefore has to clear each of them for the two later assertions to pass.
		prefs.addToSharedPref("PREFERENCE_KEY_OFFLINE_MODE", true, false);
		GaanaApplication.getInstance().setAppInOfflineMode(true);
		activity.displayFeatureNotAvailableOfflineDialog("");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.error_msg_feature_not_available_offline), shadowOf(dialog).getMessage());
		// The idle step gives any work posted by the click time to run before the preference and
		// the flag are read back.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRunner.idle(100);
		assertFalse(prefs.getDataFromSharedPref("PREFERENCE_KEY_OFFLINE_MODE", true, false));
		assertFalse(GaanaApplication.getInstance().isAppInOfflineMode());

		// The offline reminder shows and closes.
		OfflineReminder.showOfflineReminder(activity, 12);
		Dialog reminder = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) reminder.findViewById(R.id.textView1)).getText().toString().contains("since 12 days"));
		reminder.findViewById(R.id.buttonOk).performClick();
		assertFalse(reminder.isShowing());
	}
}
