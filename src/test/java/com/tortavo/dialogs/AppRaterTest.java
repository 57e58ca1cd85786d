/*
 * Robolectric test of when the rating dialog shows, steered by rewriting the first-launch time in
 * the rater's preferences and calling maybeShow. assertSame on the latest dialog proves that no
 * new dialog appeared.
 */
package com.tortavo.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.quanemex.hindibhajan.R;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	/**
	 * days * DAY with days = 365 gives 31,536,000,000 ms, beyond int range; the long here keeps
	 * the product exact.
	 */
	static final long DAY = 24 * 60 * 60 * 1000L;

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	static void firstLaunchDaysAgo(int days) {
		// commit writes synchronously, so the next maybeShow reads the new time.
		prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - days * DAY).commit();
	}

	@Test
	public void raterShowsTwoDaysAfterFirstStartAndFollowsTheChoice() throws Exception {
		firstLaunchDaysAgo(3);
		GaanaActivity activity = AppRunner.startApp();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Later: asked again two days on.
		dialog.findViewById(R.id.button2).performClick();
		assertFalse(dialog.isShowing());
		AppRater.maybeShow(activity);
		assertSame(dialog, ShadowDialog.getLatestDialog());
		// Only after the first-launch time is moved back again does maybeShow show a new dialog.
		firstLaunchDaysAgo(3);
		AppRater.maybeShow(activity);
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again.isShowing());

		// Rate: the store page opens; asked again after 30 days.
		again.findViewById(R.id.button1).performClick();
		assertEquals("market://details?id=com.quanemex.hindibhajan", shadowOf(activity).getNextStartedActivity().getDataString());
		// 0 is the fallback, so this fails if Rate stored nothing.
		assertEquals(30, prefs().getInt("days_to_prompt", 0));

		// Never: not asked again.
		firstLaunchDaysAgo(31);
		AppRater.maybeShow(activity);
		Dialog last = ShadowDialog.getLatestDialog();
		last.findViewById(R.id.button3).performClick();
		// A year later there is still no new dialog, so Never outlasts the 30-day wait.
		firstLaunchDaysAgo(365);
		AppRater.maybeShow(activity);
		assertSame(last, ShadowDialog.getLatestDialog());
	}
}
