/*
 * Adds a track as a bookmark, then rebuilds BookmarkManager to show the bookmark was read back
 * from storage. It then deletes the bookmark and rebuilds again to show the deletion lasted.
 * Adding the same track twice returns false the second time.
 */
package com.tortavo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanemex.models.Tracks.Track;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkManagerTest {

	/**
	 * Clears the private static singleton by reflection. The next getInstance then builds a new
	 * manager, which has to load its bookmarks again rather than reuse a list held in memory.
	 */
	private BookmarkManager reopen(Context context) throws Exception {
		Field instance = BookmarkManager.class.getDeclaredField("mBookmarkManager");
		instance.setAccessible(true);
		instance.set(null, null);
		return BookmarkManager.getInstance(context);
	}

	@Test
	public void bookmarkIsKeptInTheDatabaseUntilDeleted() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Track track = new Track();
		track.setBusinessObjId("42");
		track.setTracktitle("Om Jai Jagdish");
		assertTrue(BookmarkManager.getInstance(context).addBookmark(track));
		// The second add returns false, and the count of 1 below shows the track was not stored
		// twice.
		assertFalse(BookmarkManager.getInstance(context).addBookmark(track));

		BookmarkManager reread = reopen(context);
		assertTrue(reread.isBookmarked(track));
		assertEquals(1, reread.getBookmarksList().size());
		assertEquals("Om Jai Jagdish", ((Track) reread.getBookmarksList().get(0)).getTrackTitle());

		reread.deleteBookmark(track);
		assertFalse(reopen(context).isBookmarked(track));
	}
}
