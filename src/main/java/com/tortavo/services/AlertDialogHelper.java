/*
 * Builds and shows alert dialogs on the context given at construction. The positive button calls
 * the listener's onOkListner with that button's own text, and the optional negative button calls
 * onCancelListner. show is a shorthand that fixes the labels to OK and, when asked, Cancel.
 */
package com.tortavo.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the app's message dialogs.
 */
public class AlertDialogHelper {

	private final Context mContext;

	public AlertDialogHelper(Context context) {
		mContext = context;
	}

	// A null negative text leaves the dialog with one button.
	public void showDialog(String title, String message, boolean cancelable, final String positive, String negative,
			final DialogActionListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(title).setMessage(message)
				.setCancelable(cancelable).setPositiveButton(positive, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onOkListner(positive);
					}
				});
		if (negative != null) {
			builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onCancelListner();
				}
			});
		}
		builder.show();
	}

	public void show(String title, String message, boolean cancelable, DialogActionListener listener, boolean hasCancel) {
		// With hasCancel false this passes null, so showDialog adds no negative button.
		showDialog(title, message, cancelable, "OK", hasCancel ? "Cancel" : null, listener);
	}
}
