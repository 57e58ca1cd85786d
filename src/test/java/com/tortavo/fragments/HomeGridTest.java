/*
 * Drives the home grid the way a user would. It checks a tile name, scrolls to the ad slot and the
 * more-playlists cell, and follows that cell's store link before and after its URL field is
 * overwritten. It then scrolls to the end to fetch the second page and pulls to refresh.
 * homeRequests counts whole-feed requests in the recorded traffic, so the refresh can be shown to
 * cost exactly one more.
 */
package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.quanemex.hindibhajan.R;
import com.quanemex.models.DiscoverTags;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.view.item.SquareDfpAdViewItem;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

	// Requests of the whole home feed.
	static int homeRequests() {
		// The lookahead counts only matches of category_id=51 that are not followed by &, so paged
		// or token requests are skipped. Splitting with limit -1 keeps trailing empty pieces, so n
		// matches always give n+1 pieces. Example: a log with the bare URL twice and one
		// limit=10,10 request splits into 3 pieces, giving 2.
		return AppRunner.received().split("category_id=51(?!&)", -1).length - 1;
	}

	@Test
	public void gridShowsTilesAdAndMoreCellPagesAndReloads() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		final HomeFragment home = (HomeFragment) activity.getCurrentFragment();
		final RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
		assertEquals("Shiv Bhajan", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grid_item_tv_name)).getText());

		grid.scrollToPosition(4);
		AppRunner.until("the ad slot shows", () -> grid.findViewHolderForAdapterPosition(4) != null);
		SquareDfpAdViewItem ad = (SquareDfpAdViewItem) grid.findViewHolderForAdapterPosition(4).itemView;
		assertEquals("Ad", ((PublisherAdView) ad.getChildAt(0)).getText());

		grid.scrollToPosition(6);
		AppRunner.until("the more playlists cell shows", () -> grid.findViewHolderForAdapterPosition(6) != null);
		// With the tag's own store URL unset, the cell opens a market link. Once the private URL
		// field is set by reflection, the same click opens that URL instead.
		grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.gridMorePLItem).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.quanemex.devotional", store.getDataString());
		Field link = DiscoverTags.DiscoverTag.class.getDeclaredField("google_play_url");
		link.setAccessible(true);
		link.set(home.items.get(6), "https://store.example/devotional");
		grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.gridMorePLItem).performClick();
		assertEquals("https://store.example/devotional", shadowOf(activity).getNextStartedActivity().getDataString());

		// Scrolling to the last position triggers paging. The list grows from 11 to 13 items, and
		// the request carries limit=10,10, the offset after the first ten tiles.
		grid.scrollToPosition(10);
		AppRunner.until("the next page is added", () -> home.items.size() == 13);
		assertTrue(AppRunner.received().contains("category_id=51&limit=10,10"));

		int requests = homeRequests();
		SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_layout);
		// SwipeRefreshLayout keeps its refresh listener in a private field. The test reads it by
		// reflection and calls it directly instead of simulating a swipe.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		// The reload replaces the paged list, so the count drops back from 13 to 11.
		AppRunner.until("the feed is reloaded", () -> home.items.size() == 11);
		assertEquals(requests + 1, homeRequests());
	}
}
