/*
 * Turns a playing queue into recommendation radio and then starts one-touch radio, checking the
 * requests made and the queue that results. Recommendation radio asks for tracks based on the
 * current track id and replaces the queue with the ten returned. One-touch radio gets a URL
 * holding a <track_id> token. The request shows that token filled with the last played track,
 * which then heads the queue and plays.
 */
package com.tortavo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

	@Test
	public void recommendationAndOneTouchRadio() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();
		PlayerManager manager = PlayerManager.getInstance(activity);
		// Read before the switch, because the switch replaces the queue.
		String seed = manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId();

		// Recommendation radio: the tracks the server recommends for the playing one become the queue.
		manager.setPlayerType(PlayerManager.PlayerType.GAANA_RADIO, activity);
		AppRunner.until("the radio tracks arrive", () -> manager.getArrayListTracks().size() == 10);
		assertTrue(AppRunner.received().contains("api.tunewave.example/index.php?type=song&subtype=recommendation&track_id=" + seed));
		String first = manager.getArrayListTracks().get(0).getTrackId();
		// Skipping to index 1 of the new queue shows that the radio queue is the one now playing.
		activity.findViewById(R.id.player_right).performClick();
		AppRunner.until("the radio plays on", () -> GaanaPlayer.isCurrentMediaPlaying() && manager.getCurrentTrackIndex() == 1);
		// The radio queue starts with a recommended track, not with the seed.
		assertTrue(!seed.equals(first));

		// One-touch radio starts from the track played last.
		String last = manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId();
		// The <track_id> token is replaced with the current track id before the request goes out,
		// as the received check below shows.
		RadioManager.getInstance(activity).initDirectRadio(
				"http://api.tunewave.example/radio.php?type=radio&subtype=oneTouch&track_id=<track_id>&limit=0,10", null, 0);
		AppRunner.until("one-touch radio plays", () -> GaanaPlayer.isCurrentMediaPlaying()
				&& last.equals(manager.getArrayListTracks().get(0).getTrackId())
				&& last.equals(GaanaApplication.getInstance().getCurrentTrack().getTrackId()));
		assertTrue(AppRunner.received().contains("subtype=oneTouch&track_id=" + last + "&limit=0,10"));
		assertEquals(last, manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId());
	}
}
