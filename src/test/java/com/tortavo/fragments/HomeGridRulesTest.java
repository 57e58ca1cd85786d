package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;

import com.managers.URLManager;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.managers.FeedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeGridRulesTest {
	static final String HOME = "http://api.music-service.example/radio.php?type=radio&subtype=subscategories&category_id=51";

	@Test
	public void positionsAndPaging() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		final HomeFragment home = (HomeFragment) activity.getCurrentFragment();
		// Ten tiles with the ad slot at 4; the app tag is the "more playlists" cell.
		assertEquals(11, home.items.size());
		assertEquals(1, home.getItemViewType(0));
		assertEquals(3, home.getItemViewType(4));
		assertEquals(1, home.getItemViewType(5));
		assertEquals(4, home.getItemViewType(6));
		// Tiles take one span; the ad slot, the more cell and the loader take two.
		assertEquals(1, new HomeSpanSizeLookup(home).getSpanSize(0));
		assertEquals(2, new HomeSpanSizeLookup(home).getSpanSize(4));
		assertEquals(2, new HomeSpanSizeLookup(home).getSpanSize(6));

		// The next page's URL drops the token and the old limit.
		home.feedObject.getUrlManager().setFinalUrl(HOME + "&token=abc&limit=0,10");
		// An offset of 10 gives limit=10,10, which means start at 10 and take 10.
		home.loadMore(10, null);
		assertEquals(HOME + "&limit=10,10", home.feedObject.getUrlManager().getFinalUrl());
		// The next page adds two items, taking 11 to 13.
		AppRunner.until("the next page is added", () -> home.items.size() == 13);
		assertEquals("Evening Aarti", home.items.get(11).getName());
		assertEquals(1, home.getItemViewType(12));
		home.addLoadingItem();
		assertEquals(2, home.getItemViewType(13));
		assertEquals(2, new HomeSpanSizeLookup(home).getSpanSize(13));

		// A page that fails takes its loader away and lets paging go on.
		home.isLoadingMore = false;
		int shown = home.items.size();
		home.feedObject.getUrlManager().setFinalUrl("http://api.music-service.example/missing.php?type=none");
		home.loadMore(20, null);
		// canLoadMore turning true marks the end of the failed page.
		AppRunner.until("the failed page ends", () -> home.canLoadMore);
		assertEquals(shown, home.items.size());

		// A feed of three tiles has no ad slot.
		URLManager shortFeed = new URLManager();
		shortFeed.setFinalUrl(HOME + "&limit=0,3");
		shortFeed.setBusinessObjectType(URLManager.BusinessObjectType.Discover);
		// Feeding the callback directly replaces the items: three tiles give no ad slot and no
		// more cell.
		new HomeListCallback(home).onRetreivalComplete(FeedManager.getInstance().getFeedData(shortFeed));
		assertEquals(3, home.items.size());
		assertEquals(1, home.getItemViewType(2));
	}
}
