/*
 * Checks that tapping the first home tile opens a track listing. The listing shows the playlist's
 * three songs in order and sets the activity title to the playlist name. songTitles is shared with
 * other tests to read titles from any view tree.
 */
package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistListingTest {

	/**
	 * Walks the tree depth first and appends the text of each view whose id is songTitle, in
	 * layout order. A leaf with any other id adds nothing.
	 */
	static void songTitles(View view, List<String> out) {
		if (view.getId() == R.id.songTitle) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				songTitles(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void aTileOpensItsPlaylistsTracks() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
		grid.findViewHolderForAdapterPosition(0).itemView.performClick();
		AppRunner.until("the listing opens", () -> activity.getCurrentFragment() instanceof NewItemListingFragment
				&& activity.getCurrentFragment().getView() != null);
		List<String> titles = new ArrayList<String>();
		// Titles are collected again on every check, since rows may bind after the listing view
		// already exists.
		AppRunner.until("the tracks are listed", () -> {
			titles.clear();
			songTitles(activity.getCurrentFragment().getView(), titles);
			return titles.size() == 3;
		});
		assertEquals("[Om Jai Jagdish Hare, Jai Ganesh Deva, Aarti Kunj Bihari Ki]", titles.toString());
		assertEquals("Morning Aarti Collection", activity.title);
	}
}
