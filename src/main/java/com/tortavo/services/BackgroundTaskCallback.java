package com.tortavo.services;

/**
 * Work for a BackgroundTask: doBackgroundTask runs off the UI thread, then
 * onBackgroundTaskCompleted runs on it.
 */
public interface BackgroundTaskCallback {
	/**
	 * Gets the params given to BackgroundTask.execute, which may be none.
	 */
	public void doBackgroundTask(String... params);

	public void onBackgroundTaskCompleted();
}
