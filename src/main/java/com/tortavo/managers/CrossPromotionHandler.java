/*
 * Delivers the manager's results to its AppListListener on the thread whose Looper this handler is
 * bound to. Message 0 passes the matched name lists as arrays together with the cached AppDetails
 * reread from file; message 1 reports that no list is available.
 */
package com.tortavo.managers;

import android.os.Handler;
import android.os.Message;

import com.tortavo.gaana.models.AppDetails;

class CrossPromotionHandler extends Handler {

	final CrossPromotionManager manager;

	CrossPromotionHandler(CrossPromotionManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		String[] timesapps_array_names;
		String[] tortavo_array_names;
		if (msg.what == 0) {
			timesapps_array_names = new String[manager.timesapps.size()];
			timesapps_array_names = manager.timesapps
					.toArray(timesapps_array_names);
			tortavo_array_names = new String[manager.tortavo.size()];
			tortavo_array_names = manager.tortavo
					.toArray(tortavo_array_names);
			// Reads with useHandler false, so a read failure calls noAppList directly here.
			AppDetails appDetails = (AppDetails) manager
					.readObjectFromFile(false);
			manager.mAppListListener.installedTimesApp(timesapps_array_names,tortavo_array_names,appDetails);
		} else if (msg.what == 1) {
			manager.mAppListListener.noAppList();
		}
	}

}
