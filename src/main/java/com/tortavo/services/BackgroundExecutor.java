package com.tortavo.services;

import android.os.Handler;
import android.os.Looper;

import com.tortavo.library.managers.BackgroundTaskListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs jobs on a shared pool of background threads and reports their end on the UI thread.
 */
public class BackgroundExecutor {

	private static BackgroundExecutor mInstance;
	/**
	 * A cached pool adds a thread for each concurrent job, so parallel jobs have no cap.
	 */
	private final ExecutorService mExecutor = Executors.newCachedThreadPool();
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static synchronized BackgroundExecutor getInstance() {
		if (mInstance == null) {
			mInstance = new BackgroundExecutor();
		}
		return mInstance;
	}

	// taskId names the screen's task that queued the job; -1 when none does.
	public void execute(final BackgroundTaskListener job, int taskId) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					job.doBackGroundTask();
				} finally {
					// Because this is in a finally, completion is posted even when the job throws;
					// the exception still propagates afterwards.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							// Runs on the main looper.
							job.onBackGroundTaskCompleted();
						}
					});
				}
			}
		});
	}
}
