package com.tortavo.gaana.logging;

import android.content.Context;

import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.library.image.ObjectSerializer;
import com.tortavo.library.image.PreferencesHelper;
import com.tortavo.utilities.Util;

/**
 * Holds the log of the track playing now and the manager that commits it. The log is kept in the
 * preferences too, so a log the last run left uncommitted is committed at the next launch.
 */
public class GaanaLogger {

	private static final String PREFERENCE_KEY_CURRENT_TRACK_LOG = "PREFERENCE_KEY_CURRENT_TRACK_LOG";
	private static GaanaLogger mInstance;
	private TrackLog mCurrentTrackLog;
	private LogManager mCurrentLogManager;

	// Where a played track came from; its ordinal is logged.
	public enum SOURCE_TYPE {
		/**
		 * The ordinal is logged, so new values go at the end and existing ones keep their order.
		 */
		OTHER, ALBUM, ARTIST, PLAYLIST, RECOMENDATION_RADIO, RADIO_MIRCHI
	}

	/**
	 * Made lazily; synchronized so that two threads cannot create two instances.
	 */
	public static synchronized GaanaLogger getInstance() {
		if (mInstance == null) {
			mInstance = new GaanaLogger();
		}
		return mInstance;
	}

	public TrackLog getCurrentTrackLog() {
		return mCurrentTrackLog;
	}

	// A null log clears the kept one.
	public void setCurrentTrackLog(TrackLog trackLog) {
		mCurrentTrackLog = trackLog;
		PreferencesHelper preferences = new PreferencesHelper(GaanaApplication.getContext());
		if (trackLog == null) {
			preferences.removeValue(PREFERENCE_KEY_CURRENT_TRACK_LOG);
		} else {
			// The serialized copy lets the next launch commit a log that this run never committed.
			preferences.saveValue(PREFERENCE_KEY_CURRENT_TRACK_LOG, ObjectSerializer.serialize(trackLog));
		}
	}

	public LogManager getCurrentLogManager() {
		if (mCurrentLogManager == null) {
			// Defaults to the online manager until initializeAndCommitTrackLogOnAppLaunch or the
			// setter picks one.
			mCurrentLogManager = OnlineLogManager.getInstance();
		}
		return mCurrentLogManager;
	}

	public void setCurrentLogManager(LogManager logManager) {
		mCurrentLogManager = logManager;
	}

	/**
	 * Picks the log manager for this launch, offline without a network or in offline mode, and
	 * commits the log that the last run left.
	 */
	public void initializeAndCommitTrackLogOnAppLaunch(Context context) {
		if (GaanaApplication.getInstance().isAppInOfflineMode() || !Util.hasInternetAccess(context)) {
			setCurrentLogManager(OfflineLogManager.getInstance());
		} else {
			setCurrentLogManager(OnlineLogManager.getInstance());
		}
		// The field is set directly, not through setCurrentTrackLog, so the kept copy stays until
		// a commit clears it.
		mCurrentTrackLog = (TrackLog) ObjectSerializer.deserialize(
				new PreferencesHelper(context).loadValue(PREFERENCE_KEY_CURRENT_TRACK_LOG));
		if (mCurrentTrackLog != null) {
			// The manager reads the log back through getCurrentTrackLog, so the field must be set
			// before this call.
			getCurrentLogManager().commitCurrentTrackLog(context);
		}
	}
}
