/*
 * Sends the track log that GaanaLogger holds to the log server as one request URL built from the
 * log's fields, run on a BackgroundTask. In offline mode or without internet the log goes to
 * OfflineLogManager, which appends it to a file instead. The log is cleared in GaanaLogger before
 * the request starts.
 */
package com.tortavo.gaana.logging;

import android.content.Context;
import android.net.Uri;

import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.UrlConstants;
import com.tortavo.services.BackgroundTask;
import com.tortavo.services.BackgroundTaskCallback;
import com.tortavo.services.HttpManager;
import com.tortavo.utilities.Util;

/**
 * Sends each track log to the log server.
 */
public class OnlineLogManager implements LogManager {

	private static OnlineLogManager mInstance;

	public static synchronized OnlineLogManager getInstance() {
		if (mInstance == null) {
			mInstance = new OnlineLogManager();
		}
		return mInstance;
	}

	// Without a network, or in offline mode, the log is kept in the offline log instead.
	@Override
	public void commitCurrentTrackLog(Context context) {
		TrackLog trackLog = GaanaLogger.getInstance().getCurrentTrackLog();
		if (trackLog == null) {
			return;
		}
		if (GaanaApplication.getInstance().isAppInOfflineMode() || !Util.hasInternetAccess(context)) {
			OfflineLogManager.getInstance().commitCurrentTrackLog(context);
			return;
		}
		// Cleared before the request runs, so a second commit call finds no log and returns at the
		// null check.
		GaanaLogger.getInstance().setCurrentTrackLog(null);
		// Text fields are URI-encoded, while the duration is appended as the number it is.
		final String url = UrlConstants.BASE_URL_LOG + "track_id=" + Uri.encode(trackLog.getTrackId())
				+ "&source_type=" + Uri.encode(trackLog.getSourceType()) + "&source_id=" + Uri.encode(trackLog.getSourceId())
				+ "&duration=" + trackLog.getPlayDuration() + "&start_time=" + Uri.encode(trackLog.getPlayStartTime());
		// The request runs in doBackgroundTask, off the calling thread; nothing is done when it
		// completes and the response is not read.
		new BackgroundTask(new BackgroundTaskCallback() {
			@Override
			public void doBackgroundTask(String... params) {
				new HttpManager().request(url);
			}

			@Override
			public void onBackgroundTaskCompleted() {
			}
		}).execute();
	}
}
