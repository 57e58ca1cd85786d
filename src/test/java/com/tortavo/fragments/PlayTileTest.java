/*
 * Checks the play icon on home tiles. A tile whose tag id has no playlists only shows and then
 * hides the loader, with nothing playing. The first tile's icon starts its playlist and shows the
 * player bar with the track and playlist names. A fixed media info for every source lets the
 * shadow player report a duration and start.
 */
package com.tortavo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.models.PlayerTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayTileTest {

	@Test
	public void playIconShufflePlaysTheTilesPlaylist() throws Exception {
		// Every data source reports a 200000 ms duration and a 100 ms preparation delay. Playback
		// can therefore start without real media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 100));
		GaanaActivity activity = AppRunner.startApp();
		RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
		// A tag without playlists only hides the loader.
		((HomeFragment) activity.getCurrentFragment()).items.get(1).setBusinessObjId("999");
		grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grid_item_image_play).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
		AppRunner.until("the loader hides", () -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		assertTrue(!GaanaPlayer.isCurrentMediaPlaying());

		grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_item_image_play).performClick();
		AppRunner.until("the player bar plays", () -> GaanaPlayer.isCurrentMediaPlaying()
				&& activity.findViewById(R.id.llPlayerLayout).getVisibility() == View.VISIBLE);

		PlayerTrack playing = GaanaApplication.getInstance().getCurrentTrack();
		// Playback is expected from source 201 with a three-track queue. A stream URL request for
		// the playing track's id is expected among the received requests.
		assertEquals("201", playing.getSourceId());
		assertEquals(3, GaanaApplication.getInstance().getCurrentPlayingTrackList().size());
		TextView text = activity.findViewById(R.id.player_bottom_main_text);
		AppRunner.until("the bar names the track", () -> text.getText().toString().equals(playing.getTrack().getTrackTitle() + " ~ Aarti Sangrah"));
		assertTrue(AppRunner.received().contains("getURLV1.php?track_id=" + playing.getTrackId()));
	}
}
