/*
 * Checks the two image caches. BitmapMemoryCache sizes entries in kilobytes and evicts the least
 * recently used one. SizedDiskCache writes under StorageUtils' root directory. When the image
 * folder is past 10 MB, it removes old files in listing order and then stores the new image under
 * its URL-encoded name.
 */
package com.tortavo.library.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.tortavo.library.cache.SizedDiskCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void memoryCacheCountsKilobytesAndEvictsTheEldest() {
		// A limit of 100 fits two 39 KB bitmaps (78) but not three (117).
		BitmapMemoryCache cache = new BitmapMemoryCache(null, 100);
		// 100 x 100 ARGB_8888 is 40000 bytes, which counts as 39 KB
		cache.put("a", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		assertEquals(39, cache.size());
		cache.put("b", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// Reading a marks it as used, so b becomes the eldest and is evicted when c goes in.
		cache.get("a");
		cache.put("c", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		assertEquals(78, cache.size());
		assertNull(cache.get("b"));
		assertNotNull(cache.get("a"));
	}

	@Test
	public void diskCacheTrimsAQuarterInListingOrderPastTenMegabytes() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		File root = tmp.newFolder("root");
		StorageUtils.setRootDirectory(root);
		// There is no separator between the root path and App_Images, so this is a sibling of
		// root. The assertions below show the cache writes to that same folder.
		File folder = new File(root.getPath() + "App_Images");
		folder.mkdir();
		// Eleven 1 MB files, 11 MB in all, put the folder past the 10 MB limit before the store.
		for (int i = 0; i < 11; i++) {
			FileOutputStream out = new FileOutputStream(new File(folder, "old" + i));
			out.write(new byte[1024 * 1024]);
			out.close();
		}
		// The listing order is captured before the store because the trim removes files in that
		// order.
		List<File> listed = Arrays.asList(folder.listFiles());

		new SizedDiskCache().store("http://host/new.png", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < listed.size(); i++) {
			// Only the first three listed files are gone, which covers a quarter of the 11 (2.75);
			// the other eight remain.
			assertEquals(listed.get(i).getName(), i >= 3, listed.get(i).exists());
		}
		// The file name is the URL percent-encoded, with ':' as %3A and '/' as %2F.
		assertTrue(new File(folder, "http%3A%2F%2Fhost%2Fnew.png").exists());
		assertNotNull(new SizedDiskCache().getBitmap("http://host/new.png"));
		// Eight 1 MB files plus one small image stay under 10 MB.
		assertFalse(StorageUtils.getFolderSize("App_Images") > 10 * 1024 * 1024);
	}
}
