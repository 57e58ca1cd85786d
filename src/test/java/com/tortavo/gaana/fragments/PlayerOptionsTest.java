/*
 * Goes through the player's options panel on a three-track queue. Favourite toggles a bookmark and
 * its label, and share builds text ending in the song's share link. Repeat-all wraps from the last
 * track to the first, shuffle keeps moving to other tracks, and queue opens a listing where only
 * the playing title is highlighted. Each step changes player state that the later steps see, so
 * their order matters.
 */
package com.tortavo.gaana.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.fragments.ItemListingFragment;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.managers.BookmarkManager;
import com.tortavo.managers.PlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerOptionsTest {

	/**
	 * Opens the more-options panel, checks that it is visible, then clicks the option with the
	 * given id. Every option click in the test goes through this helper.
	 */
	static void option(GaanaActivity activity, int id) {
		activity.findViewById(R.id.optionMoreView).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.playrMoreView).getVisibility());
		activity.findViewById(id).performClick();
	}

	/**
	 * Collects each view with the songTitle id in depth-first order. It keeps the TextViews
	 * themselves, not their text, so their colours can be read.
	 */
	static void rows(View view, List<TextView> out) {
		if (view.getId() == R.id.songTitle) {
			out.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				rows(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void favouriteShareRepeatShuffleAndQueue() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();
		PlayerManager manager = PlayerManager.getInstance(activity);

		option(activity, R.id.playerFavoriteView);
		assertTrue(BookmarkManager.getInstance(activity).isBookmarked(GaanaApplication.getInstance().getCurrentTrack().getTrack()));
		assertEquals("unfavorite", ((TextView) activity.findViewById(R.id.tvPlayerInfoFav)).getText().toString().toLowerCase());
		option(activity, R.id.playerFavoriteView);
		assertTrue(BookmarkManager.getInstance(activity).getBookmarksList().isEmpty());

		option(activity, R.id.playerShareView);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://quanemex.com/share/song/" + manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId()));

		// Repeat: the last track is followed by the first.
		option(activity, R.id.playerRepeatView);
		assertTrue(manager.getRepeatAllStatus());
		// Index 2 is the last of the three tracks. With repeat-all on, the next press must wrap to
		// index 0.
		manager.setCurrentTrackIndex(2);
		activity.findViewById(R.id.player_right).performClick();
		AppRunner.until("the first track plays", () -> GaanaPlayer.isCurrentMediaPlaying() && manager.getCurrentTrackIndex() == 0);
		option(activity, R.id.playerRepeatView);
		assertFalse(manager.getRepeatAllStatus());

		// Shuffle: three nexts from the first track each play another track, past the queue's end.
		option(activity, R.id.playerShuffleView);
		assertTrue(manager.getShuffleStatus());
		// Three nexts from index 0 would run past the end of a three-track queue if played in
		// order. Each wait only asks that the index changed from the one before.
		for (int i = 0; i < 3; i++) {
			int before = manager.getCurrentTrackIndex();
			activity.findViewById(R.id.player_right).performClick();
			AppRunner.until("another track plays", () -> GaanaPlayer.isCurrentMediaPlaying() && manager.getCurrentTrackIndex() != before);
		}

		// The queue lists the tracks with the playing one marked.
		String playing = manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrack().getTrackTitle();
		option(activity, R.id.playerQueueView);
		AppRunner.until("the queue opens", () -> activity.getCurrentFragment() instanceof ItemListingFragment
				&& activity.getCurrentFragment().getView() != null);
		List<TextView> titles = new ArrayList<TextView>();
		AppRunner.until("the queue is listed", () -> {
			titles.clear();
			rows(activity.getCurrentFragment().getView(), titles);
			return titles.size() == 3;
		});
		for (TextView title : titles) {
			// The title text doubles as the assertion message, so a failure names the row whose
			// colour is wrong.
			assertEquals(title.getText().toString(), title.getText().toString().equals(playing) ? Color.parseColor("#ff3c00") : Color.WHITE,
					title.getCurrentTextColor());
		}
	}
}
