/*
 * Exercises the settings screen. Streaming quality moves from medium to high and stays high when
 * settings is reopened. The rate and share rows start the expected intents, and four rows each
 * open a web page whose loaded URL is checked. Helpers find rows by visible text and go back after
 * each page, so every page check starts from settings. Last, strict activity checking makes rating
 * without a store app show a toast.
 */
package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.managers.DeviceResourceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Waits until settings is the current fragment and has a view, then returns that view. Callers
	 * open settings themselves first.
	 */
	static View settings(GaanaActivity activity) throws Exception {
		AppRunner.until("the settings open", () -> activity.getCurrentFragment() instanceof SettingFragment
				&& activity.getCurrentFragment().getView() != null);
		return activity.getCurrentFragment().getView();
	}

	/**
	 * Returns the parent of the first TextView, in depth-first order, whose text equals the given
	 * text, taking that parent as the clickable row. It returns null when nothing matches, so a
	 * caller that clicks must know the row exists.
	 */
	static View row(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (View) view.getParent();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = row(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Opens the page behind a row and reads the URL its WebView last loaded. It then presses back
	 * to return to settings, which the next call relies on.
	 */
	static String page(GaanaActivity activity, String rowText) throws Exception {
		row(settings(activity), rowText).performClick();
		AppRunner.until("the page opens", () -> activity.getCurrentFragment() instanceof WebViewsFragment
				&& activity.getCurrentFragment().getView() != null);
		String url = shadowOf((WebView) activity.getCurrentFragment().getView().findViewById(R.id.webView)).getLastLoadedUrl();
		activity.onBackPressed();
		return url;
	}

	@Test
	public void settingsKeepTheQualityAndOpenTheirPages() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		View view = settings(activity);
		assertTrue(((RadioButton) view.findViewById(R.id.radioItemMedium)).isChecked());
		view.findViewById(R.id.rl_radioItem_high).performClick();
		// Choosing high quality is expected to store 2 under the streaming-quality key.
		assertEquals(2, DeviceResourceManager.getInstance(activity).getDataFromSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", 1, true));
		assertTrue(row(view, "App Version: 1.0") != null);

		row(view, "Rate this app").performClick();
		assertEquals("market://details?id=com.quanemex.hindibhajan", shadowOf(activity).getNextStartedActivity().getDataString());
		row(view, "Share this app").performClick();
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.quanemex.hindibhajan", share.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals("http://api.musicapp.example/index.php?type=privacy_policy&subtype=app ", page(activity, "Privacy Policy"));
		assertEquals("http://api.musicapp.example/index.php?type=terms_conditions&subtype=app", page(activity, "Terms & Conditions"));
		assertEquals("http://musicapp.example/disclaimer1.html", page(activity, "Disclaimer"));
		assertEquals("http://m.musicapp.example/company.html", page(activity, "About"));

		// The last page check already returned to settings. One more back reaches home, and
		// reopening settings from the toolbar icon must show the saved choice.
		activity.onBackPressed();
		AppRunner.until("home shows again", () -> activity.getCurrentFragment() instanceof HomeFragment);
		activity.findViewById(R.id.ic_action_setting).performClick();
		View reopened = settings(activity);
		assertTrue(((RadioButton) reopened.findViewById(R.id.radioItemHigh)).isChecked());
		assertTrue(!((RadioButton) reopened.findViewById(R.id.radioItemMedium)).isChecked());

		// Without a store app, rating says so.
		shadowOf(activity.getApplication()).checkActivities(true);
		row(reopened, "Rate this app").performClick();
		assertEquals("Android Market is not available on device to rate the application.", ShadowToast.getTextOfLatestToast());
	}
}
