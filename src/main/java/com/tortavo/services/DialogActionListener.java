package com.tortavo.services;

/**
 * Hears the buttons of an AlertDialogHelper dialog.
 */
public interface DialogActionListener {
	// Gets the positive button's text.
	public void onOkListner(String from);

	/**
	 * Called only for the negative button; dismissing the dialog another way does not call it.
	 */
	public void onCancelListner();
}
