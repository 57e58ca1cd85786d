/*
 * Moves the shadow TelephonyManager's call state through ringing, off-hook and idle while a track
 * plays. Ringing pauses the player and sets the paused-by-call flag, off-hook keeps it paused, and
 * idle resumes play and clears the flag. No looper is idled between a state change and its checks,
 * so the player must react during setCallState itself.
 */
package com.tortavo.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallTest {

	@Test
	public void aCallPausesThePlayingTrackAndItsEndResumesIt() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();

		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		assertTrue(GaanaPlayer.getCurrentMediaPlayer().isPausedByCall());
		// Answering the call keeps the pause; only the return to idle resumes play.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(GaanaPlayer.isCurrentMediaPlaying());
		assertFalse(GaanaPlayer.getCurrentMediaPlayer().isPausedByCall());
	}
}
