/*
 * Declares one callback that commits the current track's play log using an Android Context.
 */
package com.tortavo.gaana.logging;

import android.content.Context;

public interface LogManager {
	public void commitCurrentTrackLog(Context context);
}
