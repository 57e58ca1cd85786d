/*
 * Robolectric test that plays a playlist from the home screen, then controls it from the
 * notification's three actions and from media-button broadcasts. After each step it checks the
 * play state and the current title. One service controller is built, and every service start the
 * player queued is replayed into it before the notification is read, so the posted notification
 * reflects the latest command.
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
import android.view.KeyEvent;

import com.quanemex.player.services.GaanaMusicService;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.managers.PlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	/**
	 * Shared by the static helpers; the test sets it before any helper runs.
	 */
	static ServiceController<GaanaMusicService> service;

	// Android runs each command the player sends to its service.
	static void runService() {
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			// startCommand on the same controller keeps one service instance handling every
			// command.
			service.withIntent(started).startCommand(0, 1);
		}
	}

	static Notification notification(Context context) {
		runService();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(GaanaMusicService.NOTIFICATION_ID);
	}

	static void tap(Notification notification, int action) {
		// Replays the action's saved intent into the service, as a tap on that action would.
		service.withIntent(shadowOf(notification.actions[action].actionIntent).getSavedIntent()).startCommand(0, 1);
	}

	static void headset(Context context, int keyCode) {
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName())
				.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
		// Runs the receiver queued by the broadcast before the test checks the player.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static String current(Context context) {
		return PlayerManager.getInstance(context).getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrack().getTrackTitle();
	}

	@Test
	public void notificationAndHeadsetButtonsActOnThePlayer() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();
		service = Robolectric.buildService(GaanaMusicService.class).create();
		PlayerManager.getInstance(activity).setRepeatAllStatus(true);

		Notification shown = notification(activity);
		assertEquals(current(activity), shadowOf(shown).getContentTitle().toString());
		// Action 1 toggles play and pause; after a pause its label reads Play.
		tap(shown, 1);
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		assertEquals("Play", notification(activity).actions[1].title.toString());
		tap(notification(activity), 1);
		assertTrue(GaanaPlayer.isCurrentMediaPlaying());
		String before = current(activity);
		// Action 2 skips forward and action 0 goes back; the title saved in before tells the
		// tracks apart.
		tap(notification(activity), 2);
		AppRunner.until("the next track plays", () -> GaanaPlayer.isCurrentMediaPlaying() && !before.equals(current(activity)));
		tap(notification(activity), 0);
		AppRunner.until("the previous track plays", () -> GaanaPlayer.isCurrentMediaPlaying() && before.equals(current(activity)));
		assertEquals(before, shadowOf(notification(activity)).getContentTitle().toString());

		// HEADSETHOOK pauses like a play/pause key, and PLAY_PAUSE then resumes.
		headset(activity, KeyEvent.KEYCODE_HEADSETHOOK);
		assertFalse(GaanaPlayer.isCurrentMediaPlaying());
		headset(activity, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		assertTrue(GaanaPlayer.isCurrentMediaPlaying());
		headset(activity, KeyEvent.KEYCODE_MEDIA_NEXT);
		AppRunner.until("the next track plays", () -> GaanaPlayer.isCurrentMediaPlaying() && !before.equals(current(activity)));
		headset(activity, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
		AppRunner.until("the previous track plays", () -> GaanaPlayer.isCurrentMediaPlaying() && before.equals(current(activity)));
	}
}
