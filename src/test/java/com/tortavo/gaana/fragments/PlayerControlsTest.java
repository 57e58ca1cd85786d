/*
 * Tests the bottom player bar on a three-track queue. The seek bar follows the 200000 ms track,
 * and the main button toggles playback and its icon. Next and previous walk the queue to each end,
 * where a toast says no further song exists. Finally, a pause requested while the next track loads
 * must hold once the track is ready.
 */
package com.tortavo.gaana.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.managers.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

	/**
	 * Reads the resource id the button's drawable was created from, so the icon can be compared
	 * with the play and pause drawable ids.
	 */
	static int icon(GaanaActivity activity) {
		return shadowOf(((ImageView) activity.findViewById(R.id.player_bottom_button)).getDrawable()).getCreatedFromResId();
	}

	static String current(GaanaActivity activity) {
		return PlayerManager.getInstance(activity).getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId();
	}

	@Test
	public void playPauseNextPreviousAndProgress() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();

		// The progress follows the track.
		SeekBar seekBar = activity.findViewById(R.id.seekBar);
		AppRunner.until("the progress moves", () -> seekBar.getMax() == 200000 && seekBar.getProgress() >= 1000);

		activity.findViewById(R.id.player_bottom_button).performClick();
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		assertEquals(R.drawable.ic_notif_play, icon(activity));
		activity.findViewById(R.id.player_bottom_button).performClick();
		assertTrue(GaanaPlayer.isCurrentMediaPlaying());
		assertEquals(R.drawable.ic_notif_pause, icon(activity));

		// Three presses start from track 301. The first two advance to 302 and 303. The third
		// finds no next track, so the wait also accepts the last-song toast.
		for (int i = 0; i < 3; i++) {
			String before = current(activity);
			activity.findViewById(R.id.player_right).performClick();
			AppRunner.until("the next track plays", () -> GaanaPlayer.isCurrentMediaPlaying() && !before.equals(current(activity))
					|| "No next song available. Current song is last song in playing queue.".equals(ShadowToast.getTextOfLatestToast()));
		}
		assertEquals("303", current(activity));
		AppRunner.until("the last track is told", () ->
				"No next song available. Current song is last song in playing queue.".equals(ShadowToast.getTextOfLatestToast()));
		// Two previous presses take 303 back to 301, and the third is refused at the start.
		// Playback stays on throughout, and the closing toast marks the first-song limit.
		for (int i = 0; i < 3; i++) {
			activity.findViewById(R.id.player_left).performClick();
			AppRunner.until("the previous track plays", () -> GaanaPlayer.isCurrentMediaPlaying());
		}
		AppRunner.until("the first track is told", () ->
				"No previous song available. Current song is first song in playing queue.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("301", current(activity));

		// A pause asked for while the next track loads keeps it paused once it is ready.
		activity.findViewById(R.id.player_right).performClick();
		assertTrue(GaanaPlayer.getCurrentMediaPlayer().isLoadingSong());
		activity.pausePlayer();
		AppRunner.until("the track is ready", () -> !GaanaPlayer.getCurrentMediaPlayer().isLoadingSong());
		AppRunner.idle(500);
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		activity.findViewById(R.id.player_bottom_button).performClick();
		assertTrue(GaanaPlayer.isCurrentMediaPlaying());
	}
}
