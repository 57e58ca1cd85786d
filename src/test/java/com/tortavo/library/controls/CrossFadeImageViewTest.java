/*
 * Loads one artwork URL into CrossFadeImageView three ways. The first load comes from the network.
 * The second comes straight from ImageLoader's memory cache. The third comes from disk after the
 * memory cache is emptied by reflection, and the view reports it through isFromDisk. The bind
 * helper waits on the main looper until a drawable shows; the memory case is checked with no wait
 * at all.
 */
package com.tortavo.library.controls;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.tortavo.library.image.ImageLoader;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CrossFadeImageViewTest {
	static final String ART = "http://api.music-service.example/art/tag101.png";

	/**
	 * Polls up to 100 times at 50 ms, idling the main looper each time. It returns the view even
	 * if no drawable came, leaving the caller's assertion to fail.
	 */
	static CrossFadeImageView bind(Context context) throws Exception {
		CrossFadeImageView view = new CrossFadeImageView(context);
		view.bindImage(ART);
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view;
	}

	@Test
	public void artworkIsDownloadedThenServedFromMemoryAndDisk() throws Exception {
		// Reports external storage as mounted, with registered block counts, so the image cache
		// has a disk to write to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		Context context = RuntimeEnvironment.getApplication();

		assertNotNull(bind(context).getDrawable());
		assertNotNull(ImageLoader.getInstance().getFromMemory(ART));
		CrossFadeImageView fromMemory = new CrossFadeImageView(context);
		fromMemory.bindImage(ART);
		// No looper idling here: a memory hit must set the drawable during bindImage itself.
		assertNotNull(fromMemory.getDrawable());

		Field memory = ImageLoader.class.getDeclaredField("memoryCache");
		memory.setAccessible(true);
		((android.support.v4.util.LruCache<?, ?>) memory.get(ImageLoader.getInstance())).evictAll();
		CrossFadeImageView fromDisk = bind(context);
		assertNotNull(fromDisk.getDrawable());
		assertTrue(fromDisk.isFromDisk());
	}
}
