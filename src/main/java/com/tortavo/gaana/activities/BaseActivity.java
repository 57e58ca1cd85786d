/*
 * Base activity for screens that share one title-less layout, a dialog helper and loading
 * indicators. It offers two loaders: an inline progress bar found in the layout, and a modal
 * progress dialog kept in a field and reused or replaced. Feed retrieval sets up a URL manager
 * with the current online state and endpoints, may show the inline loader, then fetches on a
 * background job (or a background task on older platform levels). Results reach the listener on
 * the UI thread, with a cached result first when allowed. It also uploads an offline track log and
 * clears it when the server reports success.
 */
package com.tortavo.gaana.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.tortavo.fragments.BaseGaanaFragment;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.logging.OfflineLogManager;
import com.tortavo.library.managers.BackgroundJob;
import com.tortavo.managers.DeviceResourceManager;
import com.tortavo.managers.FeedManager;
import com.tortavo.services.AlertDialogHelper;
import com.tortavo.services.AppException;
import com.tortavo.services.BackgroundExecutor;
import com.tortavo.services.BackgroundTask;
import com.tortavo.services.BackgroundTaskCallback;
import com.tortavo.services.DialogActionListener;
import com.tortavo.services.FeedRetrievalListener;
import com.tortavo.services.HttpManager;
import com.tortavo.utilities.Util;
import com.managers.URLManager;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity  extends FragmentActivity{

	public String currentScreen = "";
	public String currentItem = "";
	public AlertDialogHelper mDialog;

	protected BaseGaanaFragment mFragment;
	private ProgressBar mProgressBar;
	/**
	 * Set to this activity in onCreate, so it is null before then; the offline dialog's listener
	 * reads it.
	 */
	protected Context mContext;
	private ProgressDialog mProgressDialog = null;

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Hides both loaders. The bar is looked up again on each call rather than reusing the cached
	 * field, and an IllegalArgumentException from either step is ignored.
	 */
	public void hideProgressDialog() {
		try {
			mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
			if (mProgressBar != null)
				mProgressBar.setVisibility(View.GONE);

			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
		}
	}

    /**
     * On "Go Online" the offline flag is reset to false, both offline timestamps to -1, and the
     * application leaves offline mode; Cancel changes nothing.
     */
    public void displayFeatureNotAvailableOfflineDialog (String message){

        new AlertDialogHelper(BaseActivity.this).showDialog("Gaana",
                getResources().getString(R.string.error_msg_feature_not_available_offline),
                true,
                "Go Online",
                "Cancel",
                new DialogActionListener() {

                    @Override
                    public void onOkListner(String from) {
                        // Each key is cleared before it is written again, so the stored value is
                        // replaced rather than merged.
                        DeviceResourceManager.getInstance(mContext).clearSharedPref("PREFERENCE_KEY_OFFLINE_MODE", false);
                        DeviceResourceManager.getInstance(mContext).addToSharedPref("PREFERENCE_KEY_OFFLINE_MODE", false, false);
                        
                        DeviceResourceManager.getInstance(mContext).clearSharedPref("PREFERENCE_KEY_OFFLINE_MODE_START_TIME", true);
                        DeviceResourceManager.getInstance(mContext).addToSharedPref(-1L, "PREFERENCE_KEY_OFFLINE_MODE_START_TIME", true);
                        
                        DeviceResourceManager.getInstance(mContext).clearSharedPref("PREFERENCE_KEY_OFFLINE_MODE_LAST_REMINDER_TIME", true);
                        DeviceResourceManager.getInstance(mContext).addToSharedPref(-1L, "PREFERENCE_KEY_OFFLINE_MODE_LAST_REMINDER_TIME", true);
                        
                        GaanaApplication.getInstance().setAppInOfflineMode(false);
                    }

                    @Override
                    public void onCancelListner() {
                    }
                });

       
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = this;		
		mDialog = new AlertDialogHelper(this);
		new DeviceResourceManager(getApplicationContext());
		setContentView(R.layout.gaana_layout);
	}

	/**
	 * Shows loader over the screen, inside the activity layout.
	 */

	public void showProgressDialog() {
		// The no-argument form shows the inline bar, not the modal dialog.
		showProgressDialog(false);
	}

	/**
	 * True shows the modal dialog, creating it once and then reshowing it; false shows the inline
	 * bar. A null argument fails on unboxing and is swallowed by the catch, so nothing appears. A
	 * finishing activity shows nothing.
	 */
	public void showProgressDialog(Boolean showDialog) {
		boolean activityFinishing = this.isFinishing();
		try {
			if (!activityFinishing) {
				if (showDialog) {
					if (mProgressDialog == null) {
						// Created indeterminate and not cancelable, then made cancelable, so the
						// back key can close it.
						mProgressDialog = android.app.ProgressDialog.show(this,
								"", "Updating...\t\t\t\t\t", true, false);
						mProgressDialog.setCancelable(true);
					} else if (!mProgressDialog.isShowing()) {
						mProgressDialog.show();
					}
				} else {
					mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
					if (mProgressBar != null)
						mProgressBar.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Here showDialog is the cancelable flag, and a new dialog is always built so the given
	 * message appears; "Saving" is shown as "Saving\t".
	 */
	public void showProgressDialog(Boolean showDialog, String message) {
		boolean activityFinishing = this.isFinishing();
		try {
			if (!activityFinishing) {
				if (mProgressDialog == null) {
					mProgressDialog = android.app.ProgressDialog.show(this, "",
							message + "\t", true,
							showDialog);
				} else if (mProgressDialog.isShowing()) {
					// A visible dialog is dismissed first so only one stays on screen.
					mProgressDialog.dismiss();
					mProgressDialog = android.app.ProgressDialog.show(this, "",
							message + "\t", true,
							showDialog);
				} else {
					// A hidden dialog is replaced rather than reshown, since reshowing would keep
					// its old message.
					mProgressDialog = android.app.ProgressDialog.show(this, "",
							message + "\t", true,
							showDialog);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Delegates with showDialog set to true.
	 */
	public void startFeedRetreival(FeedRetrievalListener onBusinessObjectRetrieved,
			URLManager urlManager) {
		startFeedRetreival(onBusinessObjectRetrieved, urlManager, true);
	}

	/**
	 * A null URL manager starts nothing and the listener is never called. Whether the inline
	 * loader appears depends only on shouldShowProgress.
	 */
	public void startFeedRetreival(FeedRetrievalListener onBusinessObjectRetrieved,
			URLManager urlManager, Boolean showDialog) {
		if (null != urlManager) {
			urlManager.setOnline(Util.hasInternetAccess(BaseActivity.this));
			urlManager.setBaseUrl("https://api.quanemex.com/index.php?");
			urlManager.setUserUrl("https://api.quanemex.com/user.php?");
			
			if (urlManager.shouldShowProgress()) {
				showProgressDialog();
			}
			queueJob(onBusinessObjectRetrieved, urlManager);
		}
	}

	@SuppressLint("NewApi")
	private void queueJob(final FeedRetrievalListener onBusinessObjectRetrieved,
			final URLManager urlManager) {
		// Newer platforms use the shared executor, keyed by this activity's task id; older ones
		// use a BackgroundTask with the same steps.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			BackgroundExecutor.getInstance().execute(new BackgroundJob() {
				@Override
				public void doBackGroundTask() {
					try {
						// When caching is on and no refresh is needed, the cached object is posted
						// to the UI thread at once. The network fetch below still runs afterwards.
						if (urlManager.isCacheEnabled()) {
							if (!urlManager.isRefreshRequired()) {

								mBusinessObj = FeedManager.getInstance()
										.getDataFromCache(urlManager);
								// A final copy is needed because mBusinessObj is overwritten by
								// the fetch below, possibly before the posted Runnable runs.
								final BusinessObject cachedObj = mBusinessObj;
								if (mBusinessObj != null
										&& newOnbusinessObjectReterived != null) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											// Set on the UI thread before delivery, so the
											// completion callback skips a second delivery once
											// this has run.
											hasDataReturned = true;
											newOnbusinessObjectReterived
													.onRetreivalComplete(cachedObj);
										}
									});
								}
							}
						}
						// If this throws, mBusinessObj keeps its earlier value: the cached object
						// or null.
						mBusinessObj = FeedManager.getInstance().getFeedData(
								newUrlManager);
					} catch (AppException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onBackGroundTaskCompleted() {
					// Delivers only when the cache path did not already report, so the listener
					// normally gets exactly one result from this method; null when the fetch failed.
					if (newOnbusinessObjectReterived != null
							&& !hasDataReturned) {
						newOnbusinessObjectReterived.onRetreivalComplete(mBusinessObj);
					}
				}

				// Per-job state lives in fields of the anonymous job, so each retrieval call has
				// its own copy.
				FeedRetrievalListener newOnbusinessObjectReterived = onBusinessObjectRetrieved;
				BusinessObject mBusinessObj = null;
				URLManager newUrlManager = urlManager;
				boolean hasDataReturned = false;
			}, getTaskId());
		} else {
			(new BackgroundTask(new BackgroundTaskCallback() {
				@Override
				public void doBackgroundTask(String ... params) {
					try {
						if (urlManager.isCacheEnabled()) {
							if (!urlManager.isRefreshRequired()) {
								mBusinessObj = FeedManager.getInstance()
										.getDataFromCache(urlManager);
								final BusinessObject cachedObj = mBusinessObj;
								if (mBusinessObj != null
										&& newOnbusinessObjectReterived != null) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											hasDataReturned = true;
											newOnbusinessObjectReterived
													.onRetreivalComplete(cachedObj);
										}
									});
								}
							}
						}
						mBusinessObj = FeedManager.getInstance().getFeedData(
								newUrlManager);
					} catch (AppException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onBackgroundTaskCompleted() {
					if (newOnbusinessObjectReterived != null
							&& !hasDataReturned) {
						newOnbusinessObjectReterived.onRetreivalComplete(mBusinessObj);
					}
				}

				FeedRetrievalListener newOnbusinessObjectReterived = onBusinessObjectRetrieved;
				BusinessObject mBusinessObj = null;
				URLManager newUrlManager = urlManager;
				boolean hasDataReturned = false;
			})).execute("");
		}
	}

	/**
	 * Holds the status string from the most recent upload. It is written on the background thread
	 * and read in the completion callback.
	 */
	String uploadTrackLogResponse = null;
	/**
	 * Uploads the file on a background task; nothing is returned to the caller.
	 */
	public void uploadOfflineTrackLog(final File fileToUpload){
		BackgroundTask bkTask = new BackgroundTask(new BackgroundTaskCallback() {

			@Override
			public void onBackgroundTaskCompleted() {
				// Only a case-insensitive "true" clears the log file; "false", null or any other
				// status keeps it.
				if("true".equalsIgnoreCase(uploadTrackLogResponse)){
					OfflineLogManager.getInstance().clearOfflineLogFile(BaseActivity.this);
				}
				else if("false".equalsIgnoreCase(uploadTrackLogResponse)){
					
				}
			}

			@Override
			public void doBackgroundTask(String... params) {
				HttpManager httpUpload = new HttpManager();
				try {
					// The response is parsed as JSON, and its "status" field is kept. A missing
					// field or invalid JSON throws JSONException, which leaves the status null.
					String resp = httpUpload.uploadFile("https://api.quanemex.com/gaanaplusofflinelog.php", fileToUpload);
					if(resp != null){
						JSONObject jsonObject = new JSONObject(resp);
						uploadTrackLogResponse = jsonObject.getString("status");
					}else{
						uploadTrackLogResponse = null;
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					uploadTrackLogResponse = null;
				} catch (IOException e) {
					e.printStackTrace();
					uploadTrackLogResponse = null;
				} catch (JSONException e) {
					e.printStackTrace();
					uploadTrackLogResponse = null;
				}
			}
		});
		bkTask.execute("");
	}
}
