package com.tortavo.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quanemex.models.Tracks.Track;
import com.quanemex.models.User;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.UrlConstants;

/**
 * The current user and what depends on who it is.
 */
public class UserManager {

	private static UserManager mInstance;

	public static synchronized UserManager getInstance() {
		if (mInstance == null) {
			mInstance = new UserManager();
		}
		return mInstance;
	}

	public User getCurrentUser() {
		return GaanaApplication.getInstance().getCurrentUser();
	}

	// Shows the message on the UI thread, whatever thread calls.
	public void displayErrorCrouton(final Context context, final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The context is held until the post runs.
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	// Only tracks with an id can be streamed.
	public boolean isTrackPlayable(Track track) {
		return track != null && track.getBusinessObjId() != null;
	}

	// Keys of a logged-in user's own preferences start with the user's id.
	public String getPreferenceKeyPrefix() {
		User user = getCurrentUser();
		// A logged-in user with no user data is treated like a logged-out one.
		if (user != null && user.getLoginStatus() && user.getUserData() != null) {
			// User id 42 gives "42_". Everyone without a prefix shares the same unprefixed keys.
			return user.getUserData().getUserId() + "_";
		}
		return "";
	}

	/**
	 * The track must not be null. Its id ends the shared link, so id 301 gives ShareBaseUrl +
	 * "song/301".
	 */
	public void share(Context context, Track track) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, track.getTrackTitle());
		intent.putExtra(Intent.EXTRA_TEXT, track.getTrackTitle() + " " + UrlConstants.ShareBaseUrl + "song/" + track.getBusinessObjId());
		// A chooser is shown each time, so no default app is picked silently.
		context.startActivity(Intent.createChooser(intent, "Share"));
	}
}
