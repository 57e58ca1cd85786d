/*
 * Walks PlayerManager's play order over a queue of four tracks, a to d, placed on
 * GaanaApplication. It covers the queue ends without repeat, wrapping with repeat-all, shuffle
 * naming each track once per round, and enqueueing right after the current track. It also covers
 * radio refusing enqueued tracks, a radio rebuild with no shared list, and an enqueue while
 * stopped becoming current. getTrack with NEXT or PREV also moves the current index, so each step
 * starts where the last one left it.
 */
package com.tortavo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quanemex.models.Tracks.Track;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.models.PlayerTrack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {

	/**
	 * Only the business object id is set, which is what getTrackId returns.
	 */
	static PlayerTrack track(String id) {
		Track track = new Track();
		track.setBusinessObjId(id);
		return new PlayerTrack(track, "201", 3);
	}

	static String next(PlayerManager manager) {
		return manager.getTrack(PlayerManager.PlaySequenceType.NEXT).getTrackId();
	}

	static String previous(PlayerManager manager) {
		return manager.getTrack(PlayerManager.PlaySequenceType.PREV).getTrackId();
	}

	@Test
	public void queueRules() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<PlayerTrack> queue = new ArrayList<PlayerTrack>();
		for (String id : new String[] { "a", "b", "c", "d" }) {
			queue.add(track(id));
		}
		GaanaApplication.getInstance().setCurrentPlayingTrackList(queue);
		GaanaApplication.getInstance().setCurrentTrack(queue.get(0));
		PlayerManager manager = PlayerManager.getInstance(context);
		manager.refreshPlayerManager();

		// Without repeat or shuffle the queue has ends.
		assertEquals("a", previous(manager));
		assertEquals("b", next(manager));
		assertEquals("c", next(manager));
		assertEquals("d", next(manager));
		assertTrue(manager.isLastTrack());
		// Next past d leaves d current, so isLastTrack still holds.
		next(manager);
		assertTrue(manager.isLastTrack());

		// Repeat-all wraps around both ends.
		manager.setCurrentTrackIndex(3);
		manager.setRepeatAllStatus(true);
		assertEquals("a", next(manager));
		assertEquals("d", previous(manager));
		manager.setRepeatAllStatus(false);

		// Shuffle plays each track once a round, whatever it draws first.
		manager.setCurrentTrackIndex(0);
		manager.setShuffleStatus(true);
		// Each of 25 rounds makes four next calls that must name four different tracks. Shuffle
		// therefore never repeats a track within a round, whatever order it draws.
		for (int round = 0; round < 25; round++) {
			Set<String> played = new HashSet<String>();
			for (int i = 0; i < 4; i++) {
				played.add(next(manager));
			}
			assertEquals(4, played.size());
		}
		manager.setShuffleStatus(false);

		// A queued track plays after the current one.
		GaanaApplication.getInstance().setPlayerStatus(true);
		manager.setCurrentTrackIndex(1);
		assertFalse(manager.enqueueTrack(track("e")));
		assertEquals("e", manager.getArrayListTracks().get(2).getTrackId());
		assertEquals("e", next(manager));
		// Next made e current, so g goes in after it, and the four tracks plus e and g make 6.
		assertFalse(manager.enqueueTrack(track("g")));
		assertEquals(6, manager.getArrayListTracks().size());

		// Radio takes no queued tracks.
		manager.setPlayerType(PlayerManager.PlayerType.GAANA_RADIO);
		// Radio refuses the track and the size stays 6.
		assertFalse(manager.enqueueTrack(track("f")));
		assertEquals(6, manager.getArrayListTracks().size());

		// Radio rebuilt before its tracks came, with no shared list, has an empty queue.
		GaanaApplication.getInstance().setCurrentPlayingTrackList(null);
		GaanaApplication.getInstance().setCurrentTrack(track("r"));
		// The current track r is set, yet with a null shared list the rebuild leaves the queue
		// empty.
		manager.refreshPlayerManager();
		assertEquals(0, manager.getArrayListTracks().size());

		// A track queued while the player is stopped is the one that plays.
		manager.setPlayerType(PlayerManager.PlayerType.GAANA);
		GaanaApplication.getInstance().setPlayerStatus(false);
		// The player is stopped, so enqueue returns true and h becomes current at once instead of
		// waiting its turn.
		assertTrue(manager.enqueueTrack(track("h")));
		assertEquals("h", manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId());
	}
}
