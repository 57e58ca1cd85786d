/*
 * Dialog listener passed to the error dialog that ErrorRunnable shows; it keeps a reference to
 * that task and takes no action on OK or cancel.
 */
package com.tortavo.gaana.fragments;

import com.tortavo.services.DialogActionListener;

class ErrorDialogCallback implements DialogActionListener {
    final ErrorRunnable errorDialogTask;

    ErrorDialogCallback(ErrorRunnable task) {
        this.errorDialogTask = task;
    }

    @Override
    public void onOkListner(String text) {
    }

    @Override
    public void onCancelListner() {
    }
}
