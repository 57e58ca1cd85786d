/*
 * Tests the favourites flow. A track favourited from the player's options panel appears in the
 * favourites listing. It is still there after the static BookmarkManager instance is cleared and
 * the app restarted, so it cannot come only from the earlier in-memory list. A listing opened with
 * no components is expected to show an error toast.
 */
package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;


import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.managers.BookmarkManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * Opens the favourites from the toolbar icon and waits for the listing's view to exist. It
	 * then re-collects song titles on each check until at least one shows. An empty list never
	 * ends that wait, so this helper cannot confirm an empty favourites screen.
	 */
	static List<String> favourites(GaanaActivity activity) throws Exception {
		activity.findViewById(R.id.ic_action_unfavorite).performClick();
		AppRunner.until("the favourites open", () -> activity.getCurrentFragment() instanceof ItemListingFragment
				&& activity.getCurrentFragment().getView() != null);
		List<String> titles = new ArrayList<String>();
		AppRunner.until("the favourites are listed", () -> {
			titles.clear();
			PlaylistListingTest.songTitles(activity.getCurrentFragment().getView(), titles);
			return !titles.isEmpty();
		});
		return titles;
	}

	@Test
	public void aFavouriteAddedInThePlayerIsListedAndKept() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();
		String title = GaanaApplication.getInstance().getCurrentTrack().getTrack().getTrackTitle();

		activity.findViewById(R.id.optionMoreView).performClick();
		activity.findViewById(R.id.playerFavoriteView).performClick();
		assertEquals("[" + title + "]", favourites(activity).toString());

		// Setting the static mBookmarkManager field to null means the restarted app cannot reuse
		// the earlier instance. The second check therefore has to find the favourite through a
		// fresh manager.
		Field manager = BookmarkManager.class.getDeclaredField("mBookmarkManager");
		manager.setAccessible(true);
		manager.set(null, null);
		GaanaActivity restarted = AppRunner.startApp();
		assertEquals("[" + title + "]", favourites(restarted).toString());
	}

	@Test
	public void aListingWithNothingToListSaysSo() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		// Null listing components leave the fragment nothing to list. The test expects that to end
		// in the error toast, not a crash.
		GaanaApplication.getInstance().setListingComponents(null);
		activity.displayFragment(new ItemListingFragment());
		AppRunner.until("the listing opens", () -> activity.getCurrentFragment() instanceof ItemListingFragment
				&& activity.getCurrentFragment().getView() != null);
		assertEquals("We are unable to process your request. Please try later", ShadowToast.getTextOfLatestToast());
	}
}
