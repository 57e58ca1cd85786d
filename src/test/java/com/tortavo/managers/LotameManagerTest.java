/*
 * Makes two DFP native ad requests through LotameManager back to back, before either has loaded.
 * Each listener records its own name in a shared list. The wait and the final check require both
 * names, so a second request must not replace or drop the first one's listener.
 */
package com.tortavo.managers;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LotameManagerTest {

	@Test
	public void nativeAdRequestsMadeTogetherEachReachTheirOwnListener() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		final List<String> loaded = new ArrayList<>();
		for (final String name : new String[] { "first", "second" }) {
			LotameManager.getInstance().performDfpNativeAdRequest(activity, new PublisherAdView(activity), null, new AdListener() {
				@Override
				public void onAdLoaded() {
					loaded.add(name);
				}
			});
		}
		// Both loads arrive on the main looper, which AppRunner.until is relied on to run.
		AppRunner.until("both ads load", () -> loaded.size() == 2);
		assertTrue(loaded.contains("first") && loaded.contains("second"));
	}
}
