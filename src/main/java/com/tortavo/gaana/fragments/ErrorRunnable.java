/*
 * Shows the player's data-error dialog through the host activity's dialog helper, using a
 * connection-failure message in place of the default text when the error text matches a fixed
 * marker.
 */
package com.tortavo.gaana.fragments;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.activities.BaseActivity;

class ErrorRunnable implements Runnable {
    final Player player;
    final String msg;

    ErrorRunnable(Player player, String msg) {
        this.player = player;
        this.msg = msg;
    }

    @Override
    public void run() {
        try {
            String errMsg = player.getResources().getString(R.string.DataError);
            // The comparison is called on the literal and ignores case, so a null msg just keeps
            // the default resource text.
            if ("JSON Data Null".equalsIgnoreCase(msg))
                errMsg = "Failed to connect with Gaana Server. Sorry for the inconvenience, please try again in a while!";
            ((BaseActivity) player.getActivity()).mDialog.show(
                    "Gaana", errMsg, false, new ErrorDialogCallback(this), false);
        } catch (Exception e) {
        }
    }
}
