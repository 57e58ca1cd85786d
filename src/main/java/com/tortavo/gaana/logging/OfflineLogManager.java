package com.tortavo.gaana.logging;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends track logs to a file while the app is offline; BaseActivity uploads the file.
 */
public class OfflineLogManager implements LogManager {

	private static OfflineLogManager mInstance;

	public static synchronized OfflineLogManager getInstance() {
		if (mInstance == null) {
			mInstance = new OfflineLogManager();
		}
		return mInstance;
	}

	public File getOfflineLogFile(Context context) {
		return new File(context.getFilesDir(), "offline_track_log.txt");
	}

	// Adds the current log as a line trackId#seconds#startTime.
	@Override
	public synchronized void commitCurrentTrackLog(Context context) {
		TrackLog trackLog = GaanaLogger.getInstance().getCurrentTrackLog();
		if (trackLog == null) {
			return;
		}
		try {
			// The file is opened in append mode, so earlier lines stay until clearOfflineLogFile.
			FileWriter writer = new FileWriter(getOfflineLogFile(context), true);
			writer.write(trackLog.toString() + "\n");
			writer.close();
			// The log is cleared only after the write succeeds; after an IOException it stays for
			// a later commit.
			GaanaLogger.getInstance().setCurrentTrackLog(null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public synchronized void clearOfflineLogFile(Context context) {
		getOfflineLogFile(context).delete();
	}
}
