package com.tortavo.managers;

import com.tortavo.gaana.activities.BaseActivity;

import java.util.TimerTask;

/**
 * Timer task that refreshes song info; the timer thread may not touch views, so the update is
 * posted to the UI thread.
 */
class RadioManager$7 extends TimerTask {
	final RadioManager radioManager;
	
	RadioManager$7(RadioManager radiomanager) {
		super();
		radioManager = radiomanager;
	}

	@Override
	public void run() {
		/**
		 * call interface to update songinfo
		 */
		((BaseActivity) RadioManager.mContext).runOnUiThread(new Runnable() {
			public void run() {
				radioManager.callInterface(false);
			}
		});
	}
}
