/*
 * Exercises FeedManager.getFeedData over three sources: a fetched and parsed feed, the in-memory
 * cache from getCache(false), and rows in feed_table read through getDataFromCache. Memory returns
 * the very same object. The database answers once memory is cleared. A forced refresh skips both.
 * An 11-hour-old row is fetched again. A failed request leaves every layer empty.
 */
package com.tortavo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.managers.URLManager;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.DiscoverTags;
import com.tortavo.gaana.db.helper.FeedDBHelper;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedManagerTest {
	static final String HOME = "http://api.music-service.example/radio.php?type=radio&subtype=subscategories&category_id=51";

	/**
	 * Every request is typed Discover, and the parsed items carry that type back.
	 */
	static URLManager feed(String url) {
		URLManager urlManager = new URLManager();
		urlManager.setFinalUrl(url);
		urlManager.setBusinessObjectType(URLManager.BusinessObjectType.Discover);
		return urlManager;
	}

	@Test
	public void feedIsParsedWithItsUrl() {
		BusinessObject feed = FeedManager.getInstance().getFeedData(feed(HOME));
		assertEquals(10, feed.getArrListBusinessObj().size());
		DiscoverTags.DiscoverTag tag = (DiscoverTags.DiscoverTag) feed.getArrListBusinessObj().get(0);
		assertEquals("Morning Aarti", tag.getName());
		assertEquals("http://api.music-service.example/art/tag101.png", tag.getArtwork());
		assertEquals(URLManager.BusinessObjectType.Discover, tag.getBusinessObjType());
		// The parsed object keeps the URLManager it was fetched with.
		assertEquals(HOME, feed.getUrlManager().getFinalUrl());
	}

	@Test
	public void cacheServesMemoryThenDatabaseUntilExpiredOrForced() {
		String url = HOME + "&limit=0,4";
		BusinessObject fetched = FeedManager.getInstance().getFeedData(feed(url + "&token=abc"));
		// The same object comes back for a different token value, so the token parameter is not
		// part of the cache key.
		assertSame(fetched, FeedManager.getInstance().getFeedData(feed(url + "&token=xyz")));

		FeedManager.getInstance().getCache(false).clear();
		// Memory is cleared, so this reads the database row. It is found under the URL without its
		// token, which is the form the fetch stored it under.
		BusinessObject stored = FeedManager.getInstance().getDataFromCache(feed(url));
		assertNotSame(fetched, stored);
		// The feed fetched with limit=0,4 has four items.
		assertEquals(4, stored.getArrListBusinessObj().size());
		// Memory was cleared, yet getFeedData returns the database object itself. getDataFromCache
		// must have put that object back into memory.
		assertSame(stored, FeedManager.getInstance().getFeedData(feed(url)));

		URLManager forced = feed(url);
		forced.setForceRefresh(true);
		BusinessObject refreshed = FeedManager.getInstance().getFeedData(forced);
		assertNotSame(stored, refreshed);

		FeedDBHelper db = new FeedDBHelper(RuntimeEnvironment.getApplication());
		// Backdates the row's time stamp by 11 hours, in milliseconds, as a string.
		db.getDB().execSQL("UPDATE feed_table SET feed_time_stamp = ? WHERE feed_url = ?",
				new Object[] { String.valueOf(new Date().getTime() - 11 * 3600 * 1000L), url });
		FeedManager.getInstance().getCache(false).clear();
		BusinessObject old = FeedManager.getInstance().getDataFromCache(feed(url));
		// The old row is still readable through getDataFromCache, but getFeedData fetches again
		// rather than use it.
		assertNotSame(old, FeedManager.getInstance().getFeedData(feed(url)));
	}

	@Test
	public void failedRequestGivesNothingAndCachesNothing() {
		String url = "http://api.music-service.example/missing.php?type=none";
		assertNull(FeedManager.getInstance().getFeedData(feed(url)));
		assertFalse(FeedManager.getInstance().getCache(false).containsKey(url));
		assertNull(FeedManager.getInstance().getDataFromCache(feed(url)));
	}
}
