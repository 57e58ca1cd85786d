/*
 * Checks how the main activity handles the back button while a track is manually paused. The menu
 * key opens settings, and back returns to home with the pause kept. A further back at home only
 * shows a press-again toast and stays open, and the next back finishes the activity.
 */
package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

	@Test
	public void backPopsScreensThenExitsOnTheSecondPressStoppingAPausedPlayer() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();
		activity.findViewById(R.id.player_bottom_button).performClick();
		assertTrue(GaanaPlayer.getCurrentMediaPlayer().isPausedManually());

		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		SettingsTest.settings(activity);
		activity.onBackPressed();
		AppRunner.until("home shows again", () -> activity.getCurrentFragment() instanceof HomeFragment);
		assertTrue(GaanaPlayer.getCurrentMediaPlayer().isPausedManually());

		// The first back at home only warns, and the activity stays open. By this point the
		// manual-pause flag is expected to be cleared.
		activity.onBackPressed();
		assertEquals("Press again to exit....", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(GaanaPlayer.getCurrentMediaPlayer().isPausedManually());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
