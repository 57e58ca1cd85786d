/*
 * Starts a live station through RadioManager.initRadioLive and follows the current track as
 * metadata arrives. A placeholder with id 0 and the station name plays first, and metadata
 * requests repeat while it plays. An answer carrying a track replaces the placeholder. A track
 * shorter than the 10 s lead falls back to the placeholder. Metadata that arrives after the
 * activity finishes schedules no further poll.
 */
package com.tortavo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.models.PlayerTrack;

import java.lang.reflect.Field;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {

	/**
	 * Joins the id and name with a space so one string check covers both, and gives null before
	 * any track is set.
	 */
	static String current() {
		PlayerTrack track = GaanaApplication.getInstance().getCurrentTrack();
		return track == null ? null : track.getTrackId() + " " + track.getTrack().getName();
	}

	@Test
	public void liveMetadataReplacesThePlaceholderTrack() throws Exception {
		// Every media source reports a length of 600000 ms and a 100 ms preparation delay, so the
		// stream can be prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 100));
		GaanaActivity activity = AppRunner.startApp();
		RadioManager.getInstance(activity).initRadioLive("http://api.quanemex.com/radio.php?type=radio&subtype=radiodetail&radio_id=402&radio_type=RM");
		AppRunner.until("the station plays", () -> "0 Aarti Live".equals(current()) && GaanaPlayer.isCurrentMediaPlaying());
		assertEquals("http://api.quanemex.com/live/402.mp3", GaanaApplication.getInstance().getLiveRadioStreamUrl());

		// While the station plays, its metadata is asked for again every 10 s.
		AppRunner.until("the metadata is refreshed", () -> AppRunner.received().split("subtype=metadata&id=402", -1).length > 2);

		// Asks for metadata directly instead of waiting for the next poll; the answer for 401
		// carries track 308.
		RadioManager.getInstance(activity).fetchLiveRadioMetaDataforUpdate("401");
		AppRunner.until("the metadata replaces the placeholder", () -> "308 Hanuman Chalisa".equals(current()));
		// PlayerManager's current track changes as well as the application's.
		assertEquals("308", PlayerManager.getInstance(activity).getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId());

		// A track shorter than the 10 s lead is polled past at once.
		RadioManager.getInstance(activity).fetchLiveRadioMetaDataforUpdate("403");
		AppRunner.until("the short track is polled past", () -> "0 Aarti Live".equals(current()));

		// Metadata that comes once the activity is finishing starts no polling.
		activity.finish();
		RadioManager.getInstance(activity).fetchLiveRadioMetaDataforUpdate("401");
		AppRunner.until("the metadata comes", () -> "308 Hanuman Chalisa".equals(current()));
		// TimerTask.cancel returns false when the task has no run left to stop. False here means
		// the late metadata left no poll scheduled.
		Field task = RadioManager.class.getDeclaredField("timer_task");
		task.setAccessible(true);
		assertFalse(((TimerTask) task.get(null)).cancel());
	}
}
