/*
 * Checks the log sinks on their own, without an activity. OfflineLogManager appends the committed
 * current TrackLog as a line and clears the logger's current log. GaanaLogger, rebuilt with no
 * active network, chooses the offline manager and commits the log left from before.
 * OnlineLogManager turns a commit into a request. Each test first seeds GaanaLogger's current log
 * through setCurrentTrackLog, because every commit reads the log from there.
 */
package com.tortavo.gaana.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tortavo.services.HttpManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackLogManagersTest {

	/**
	 * The expected outputs show the fifth argument, 125400, as duration 125. That is 125400
	 * divided by 1000 with the remainder dropped.
	 */
	static TrackLog log(String trackId) {
		return new TrackLog(trackId, "3", "201", "1700000000", 125400, "312");
	}

	@Test
	public void offlineCommitAppendsTheLogLineAndClearsIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		GaanaLogger.getInstance().setCurrentTrackLog(log("301"));
		OfflineLogManager.getInstance().commitCurrentTrackLog(context);
		GaanaLogger.getInstance().setCurrentTrackLog(log("302"));
		OfflineLogManager.getInstance().commitCurrentTrackLog(context);
		File file = OfflineLogManager.getInstance().getOfflineLogFile(context);
		// Two commits give two lines in commit order, so a commit appends to the file rather than
		// replacing it.
		assertEquals("301#125#1700000000\n302#125#1700000000\n", new String(Files.readAllBytes(file.toPath())));
		assertNull(GaanaLogger.getInstance().getCurrentTrackLog());
	}

	@Test
	public void launchWithoutNetworkCommitsTheLastRunsLogOffline() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		GaanaLogger.getInstance().setCurrentTrackLog(log("303"));
		// Nulls the private singleton by reflection so the next getInstance builds a fresh logger,
		// as on a new launch. The expected line below shows that the log set before the reset
		// still reaches the file.
		Field instance = GaanaLogger.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);

		GaanaLogger.getInstance().initializeAndCommitTrackLogOnAppLaunch(context);
		assertTrue(GaanaLogger.getInstance().getCurrentLogManager() instanceof OfflineLogManager);
		File file = OfflineLogManager.getInstance().getOfflineLogFile(context);
		assertEquals("303#125#1700000000\n", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void onlineCommitSendsTheLogToTheServer() throws Exception {
		GaanaLogger.getInstance().setCurrentTrackLog(log("304"));
		OnlineLogManager.getInstance().commitCurrentTrackLog(RuntimeEnvironment.getApplication());
		String received = "";
		// Polls up to 100 times at 50 ms, about five seconds in all. Each pass idles the main
		// looper so posted callbacks run, and stops once the received text names track 304.
		for (int i = 0; i < 100 && !received.contains("track_id=304"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			received = new HttpManager().request("http://api.quanemex.com/_received").getBody();
		}
		// Passing the received text as the message shows what did arrive if the check fails.
		assertTrue(received, received.contains("api.quanemex.com/log.php?track_id=304&source_type=3&source_id=201&duration=125"));
	}
}
