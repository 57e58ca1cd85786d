/*
 * Drives a playing app through two track changes and checks how each is logged. The first change
 * happens while connected, and its log goes out as a request. The second happens with the active
 * network set to null, and its log is written as a line in the offline log file. A restart with
 * the network restored must upload that file and delete it. A hand-written file that the server
 * refuses must stay exactly as written. Both track changes go through the static next helper.
 */
package com.tortavo.gaana.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.AppRunner;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.managers.PlayerManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackLogJobTest {

	/**
	 * Presses player_right and waits until a different track id is current and the player reports
	 * playing. It returns the id that was current before the press, which is the track whose log
	 * the caller then looks for.
	 */
	static String next(GaanaActivity activity) throws Exception {
		PlayerManager manager = PlayerManager.getInstance(activity);
		String before = manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId();
		// Two seconds of play pass before the skip; both log checks below expect a duration of 2.
		AppRunner.idle(2000);
		activity.findViewById(R.id.player_right).performClick();
		AppRunner.until("the next track plays", () -> GaanaPlayer.isCurrentMediaPlaying()
				&& !before.equals(manager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrackId()));
		return before;
	}

	@Test
	public void playedTracksAreLoggedOnlineOrOfflineAndTheOfflineLogIsUploaded() throws Exception {
		GaanaActivity activity = AppRunner.startPlaying();
		// Repeat-all wraps the queue, so both skips find a next track however short the queue is.
		PlayerManager.getInstance(activity).setRepeatAllStatus(true);

		String online = next(activity);
		AppRunner.until("the log is sent", () -> AppRunner.received().contains("log.php?track_id=" + online + "&source_type=3&source_id=201&duration=2"));

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the same network info can be restored before the restart below.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		String offline = next(activity);
		File file = OfflineLogManager.getInstance().getOfflineLogFile(activity);
		// An offline line begins with the track id, then the played seconds between '#' marks.
		assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith(offline + "#2#"));

		// Online again at the next start: the offline log is uploaded and emptied.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		AppRunner.startApp();
		// The file's deletion is what marks the upload as finished.
		AppRunner.until("the offline log is uploaded", () -> !file.exists());
		assertTrue(AppRunner.received().contains("api.quanemex.com/gaanaplusofflinelog.php\n"));

		// An upload the server refuses keeps the file.
		Files.write(file.toPath(), "not a log\n".getBytes());
		activity.uploadOfflineTrackLog(file);
		// Splitting with limit -1 keeps trailing empty pieces. A length of 3 therefore means the
		// upload name occurs exactly twice: the earlier upload and this one.
		AppRunner.until("the server answers", () -> AppRunner.received().split("gaanaplusofflinelog.php", -1).length == 3);
		// Gives the response handling time to run before the file is read.
		AppRunner.idle(200);
		assertEquals("not a log\n", new String(Files.readAllBytes(file.toPath())));
		assertFalse(file.length() == 0);
	}
}
