package com.tortavo.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.quanemex.models.Tracks.Track;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.models.PlayerTrack;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallTest {

	@Test
	public void aCallPausesThePlayingTrackAndItsEndResumesIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 100));
		Track track = new Track();
		track.setBusinessObjId("301");
		ArrayList<PlayerTrack> queue = new ArrayList<PlayerTrack>();
		queue.add(new PlayerTrack(track, "201", 3));
		GaanaApplication.getInstance().setCurrentPlayingTrackList(queue);
		GaanaApplication.getInstance().setCurrentTrack(queue.get(0));
		PlayerManager.getInstance(context).refreshPlayerManager();
		GaanaPlayer.play(context);
		AppRunner.until("the track plays", GaanaPlayer::isCurrentMediaPlaying);

		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		assertTrue(GaanaPlayer.getCurrentMediaPlayer().isPausedByCall());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(GaanaPlayer.isCurrentMediaPlaying());
		assertFalse(GaanaPlayer.getCurrentMediaPlayer().isPausedByCall());
	}
}
