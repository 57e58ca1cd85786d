package com.tortavo.library.managers;

/**
 * Work for the BackgroundExecutor: doBackGroundTask runs off the UI thread, then
 * onBackGroundTaskCompleted runs on it.
 */
public interface BackgroundTaskListener {
	public void doBackGroundTask();

	/**
	 * Runs on the UI thread after doBackGroundTask, even when that threw.
	 */
	public void onBackGroundTaskCompleted();
}
