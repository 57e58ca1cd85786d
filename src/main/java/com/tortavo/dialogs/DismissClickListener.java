/*
 * Click handler that only dismisses the dialog it was built with; OfflineReminder uses it for its
 * OK button.
 */
package com.tortavo.dialogs;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissClickListener(Dialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
