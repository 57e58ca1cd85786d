package com.tortavo.library.managers;

/**
 * A job queued by a screen on the BackgroundExecutor.
 */
public interface BackgroundJob extends BackgroundTaskListener {
}
