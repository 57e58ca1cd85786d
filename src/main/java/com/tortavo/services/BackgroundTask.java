/*
 * Adapts a callback to the shared executor's listener: execute captures its params for the
 * background step and forwards the completion step.
 */
package com.tortavo.services;

import com.tortavo.library.managers.BackgroundTaskListener;

/**
 * Runs a BackgroundTaskCallback on the BackgroundExecutor.
 */
public class BackgroundTask {

	private final BackgroundTaskCallback mCallback;

	public BackgroundTask(BackgroundTaskCallback callback) {
		mCallback = callback;
	}

	public void execute(final String... params) {
		BackgroundExecutor.getInstance().execute(new BackgroundTaskListener() {
			@Override
			public void doBackGroundTask() {
				mCallback.doBackgroundTask(params);
			}

			@Override
			public void onBackGroundTaskCompleted() {
				// Runs even when the background step throws, because the executor posts it from a
				// finally block.
				mCallback.onBackgroundTaskCompleted();
			}
		}, -1);
	}
}
