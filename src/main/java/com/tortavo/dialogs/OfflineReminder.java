/*
 * Builds and shows a title-less dialog stating how many days the user has been offline, with a
 * single OK button that dismisses it.
 */
package com.tortavo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;

/**
 * Shows a reminder to go online after a period in offline mode.
 */
public class OfflineReminder {

    /**
     * offlineDays goes into the text verbatim with no range check. ctxt must be able to host a
     * dialog.
     */
    public static void showOfflineReminder(Context ctxt, long offlineDays) {
        Dialog dialog = new Dialog(ctxt);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.offline_mode_reminder_dialog);

        TextView tv = (TextView) dialog.findViewById(R.id.textView1);
        tv.setText("You haven't been online on Gaana since " + offlineDays + " days. Go online now to get access to latest music!\n\n(It's mandatory to go online atleast once in a 30 days period)");
        Button b1 = (Button) dialog.findViewById(R.id.buttonOk);
        // Gives the OK button initial focus before the click handler is attached.
        b1.requestFocus();
        b1.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
