/*
 * Robolectric tests that drive the player through a queued playlist. They check the streams it
 * asks the shadow media player for, the command and callback events it reports, and the
 * notification the music service posts. queue fetches a playlist feed, puts any extra tracks in
 * front and makes the first entry current before the player manager refreshes. listen records
 * events, and AppRunner.until pumps the loopers until the expected track plays.
 */
package com.quanemex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.managers.URLManager;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.Tracks.Track;
import com.quanemex.player.constants.Constants;
import com.quanemex.player.interfaces.IMediaPlayer;
import com.quanemex.player.services.GaanaMusicService;
import com.quanemex.player.util.PlayerCallbacksListener;
import com.quanemex.player.util.PlayerCommandsListener;
import com.quanemex.player.util.PlayerConstants;
import com.tortavo.AppRunner;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.managers.FeedManager;
import com.tortavo.managers.PlayerManager;
import com.tortavo.models.PlayerTrack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GaanaPlayerTest {
	/**
	 * Event strings in arrival order; the first test compares their whole joined text, so order
	 * matters.
	 */
	final List<String> events = new ArrayList<String>();

	/**
	 * The stream URL the test expects the player to open for a track id, compared by DataSource
	 * equality.
	 */
	static DataSource stream(String id) {
		return DataSource.toDataSource("http://api.quanemex.com/stream/" + id + "_1.mp3");
	}

	/**
	 * True only while media plays and the player manager's current entry has this id, so a playing
	 * flag left over from the previous track does not pass.
	 */
	static boolean playing(String trackId) {
		return GaanaPlayer.isCurrentMediaPlaying()
				&& trackId.equals(PlayerManager.getInstance(RuntimeEnvironment.getApplication()).getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId());
	}

	void listen() {
		GaanaPlayer.addPlayerCommandsListener("test", new PlayerCommandsListener() {
			public void displayErrorDialog(String message, Constants.ErrorType errorType) {
			}
			public void displayErrorToast(String message, int duration) {
			}
			// Records both flags so the assertion can tell ordinary user skips from ones that
			// reach the end of the queue.
			public void onPlayNext(boolean isUserAction, boolean isQueueEndReached) {
				events.add("next " + isUserAction + " " + isQueueEndReached);
			}
			public void onPlayPrevious(boolean isUserAction, boolean isQueueEndReached) {
				events.add("previous " + isUserAction + " " + isQueueEndReached);
			}
			public void onPlayerPause() {
				events.add("pause");
			}
			public void onPlayerPlay() {
			}
			public void onPlayerResume() {
				events.add("resume");
			}
			public void onPlayerStop() {
			}
			public void onStreamingQualityChanged(int quality) {
			}
		});
		GaanaPlayer.addPlayerCallbacksListener("test", new PlayerCallbacksListener() {
			public void onBufferingUpdate(IMediaPlayer mp, int percent) {
			}
			public void onCompletion(IMediaPlayer mp) {
			}
			// Only the what code is kept; the second test waits for it to read -1000.
			public void onError(IMediaPlayer mp, int what, int extra) {
				events.add("error " + what);
			}
			public void onInfo(IMediaPlayer mp, int what, int extra) {
			}
			public void onPrepared(IMediaPlayer mp) {
			}
		});
	}

	static void queue(Context context, String... extraIds) {
		URLManager urlManager = new URLManager();
		urlManager.setBusinessObjectType(URLManager.BusinessObjectType.Tracks);
		urlManager.setFinalUrl("http://api.quanemex.com/index.php?type=playlist&subtype=playlist_detail&playlist_id=201");
		// getFeedData returns the feed directly, so the queue is built from it in the same call.
		BusinessObject tracks = FeedManager.getInstance().getFeedData(urlManager);
		ArrayList<PlayerTrack> queue = new ArrayList<PlayerTrack>();
		for (BusinessObject track : tracks.getArrListBusinessObj()) {
			queue.add(new PlayerTrack((Track) track, "201", 3));
		}
		for (String id : extraIds) {
			Track track = new Track();
			track.setBusinessObjId(id);
			// Each extra id goes to index 0, so several extras end up in reverse order ahead of
			// the playlist, and the last one given becomes the current track.
			queue.add(0, new PlayerTrack(track, "201", 3));
		}
		GaanaApplication.getInstance().setCurrentPlayingTrackList(queue);
		GaanaApplication.getInstance().setCurrentTrack(queue.get(0));
		// Runs after the list and current track are set, so the manager picks up this queue.
		PlayerManager.getInstance(context).refreshPlayerManager();
	}

	@Test
	public void playsTheStreamOfTheCurrentTrackAndMovesThroughTheQueue() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final List<DataSource> asked = new ArrayList<DataSource>();
		// Each DataSource the player prepares is recorded and answered with 200000 ms of media and
		// a 100 ms preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			asked.add(source);
			return new ShadowMediaPlayer.MediaInfo(200000, 100);
		});
		queue(context);
		listen();

		GaanaPlayer.play(context);
		AppRunner.until("301 plays", () -> playing("301"));
		assertEquals(stream("301"), asked.get(asked.size() - 1));

		GaanaPlayer.playPause(context, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		assertTrue(GaanaPlayer.getCurrentMediaPlayer().isPausedManually());
		GaanaPlayer.playPause(context, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
		assertTrue(GaanaPlayer.isCurrentMediaPlaying());

		GaanaPlayer.playNext(context);
		AppRunner.until("302 plays", () -> playing("302"));
		GaanaPlayer.playNext(context);
		AppRunner.until("303 plays", () -> playing("303"));
		assertEquals(stream("303"), asked.get(asked.size() - 1));
		GaanaPlayer.playNext(context);
		// The next from 303 reports the queue end ("next true true"), and the previous right after
		// it lands on 302.
		GaanaPlayer.playPrevious(context);
		AppRunner.until("302 plays again", () -> playing("302"));
		GaanaPlayer.playPrevious(context);
		AppRunner.until("301 plays again", () -> playing("301"));
		// A previous at the head reports the queue start, and 301 keeps playing.
		GaanaPlayer.playPrevious(context);
		assertTrue(playing("301"));
		assertEquals("[pause, resume, next true false, next true false, next true true, previous true false, previous true false, previous true true]",
				events.toString());

		Intent update = null;
		// Drains every service start the player sent and keeps the last one, which carries the
		// latest state for the notification.
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			update = started;
		}
		Robolectric.buildService(GaanaMusicService.class, update).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(GaanaMusicService.NOTIFICATION_ID);
		assertEquals("Om Jai Jagdish Hare", shadowOf(notification).getContentTitle().toString());
		// Three actions, the middle one labelled Pause because playback is running.
		assertEquals(3, notification.actions.length);
		assertEquals("Pause", notification.actions[1].title.toString());
	}

	@Test
	public void anUnplayableStreamReachesTheCallbacksAsMinus1000() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Puts track 999, which has only an id, in front so that it becomes the current track.
		queue(context, "999");
		listen();
		GaanaPlayer.play(context);
		AppRunner.until("the error arrives", () -> events.contains("error -1000"));
		// After the error, the player must not be left in its loading state.
		assertFalse(GaanaPlayer.getCurrentMediaPlayer().isLoadingSong());
	}
}
