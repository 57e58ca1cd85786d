/*
 * Handles the rating prompt's later choice. It restarts the countdown from now with a two-day
 * wait, writes both values synchronously with commit and updates AppRater.firstLaunchDate in
 * memory. The dialog is dismissed even when the editor is null.
 */
package com.tortavo.dialogs;

import android.app.Dialog;
import android.content.SharedPreferences.Editor;
import android.view.View;

final class LaterClickListener implements View.OnClickListener {

    final Editor editor;
    final Dialog dialog;

    LaterClickListener(Editor ed, Dialog parent) {
        editor = ed;
        dialog = parent;
    }

    @Override
    public void onClick(View v) {
        if(editor!=null) {
            AppRater.firstLaunchDate = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", AppRater.firstLaunchDate);
            editor.putInt("days_to_prompt", 2);
            editor.commit();
        }
        dialog.dismiss();
    }

}
