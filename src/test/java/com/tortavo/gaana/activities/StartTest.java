/*
 * Checks a plain start. The first home tile shows its name, favourite count and artwork. The
 * country is looked up and saved as JSON in preferences. Startup also writes log entries and
 * requests the app details.
 */
package com.tortavo.gaana.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.CountryData;
import com.tortavo.AppRunner;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.managers.DeviceResourceManager;
import com.tortavo.services.BusinessObjectJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheHomeFeedsTilesWithArtwork() throws Exception {
		GaanaActivity activity = AppRunner.startApp();
		RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
		// Artwork counts as loaded once the thumbnail's drawable is a TransitionDrawable. The null
		// check covers the thumbnail view not being found yet.
		AppRunner.until("the artwork shows", () -> grid.getChildAt(0).findViewById(R.id.grid_item_image_thumb) != null
				&& ((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.grid_item_image_thumb)).getDrawable() instanceof TransitionDrawable);
		assertEquals("Morning Aarti", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_item_tv_name)).getText());
		assertEquals("1250 favorites", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_item_album_name)).getText());

		// The lookup is expected both to set the shared header constant and to save the country as
		// JSON under the Country key, which is parsed back here.
		AppRunner.until("the country is looked up", () -> "IN".equals(Constants.API_HEADER_COUNTRY_CODE));
		CountryData country = (CountryData) BusinessObjectJson.fromJson(DeviceResourceManager.getInstance(activity).getDataFromSharedPref("Country", false));
		assertEquals("IN", country.getCountryName());
		// Startup is expected to write exactly two log entries under this tag.
		AppRunner.until("the app start is logged", () -> ShadowLog.getLogsForTag("Crashlytics").size() == 2);
		assertTrue(AppRunner.received().contains("pushnotifications.example/mobileapp/appdetails?platform=android"));
	}
}
