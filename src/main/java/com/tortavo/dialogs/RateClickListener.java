package com.tortavo.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class RateClickListener implements View.OnClickListener {

    final Editor editor;
    final Context context;
    final Dialog dialog;

    RateClickListener(Editor ed, Context ctxt, Dialog parent) {
        editor = ed;
        context = ctxt;
        dialog = parent;
    }

    @Override
    public void onClick(View v) {
        try {
            // Saving before the launch means the 30-day wait holds even when the store cannot be
            // opened.
            if (editor != null) {
                AppRater.firstLaunchDate = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", AppRater.firstLaunchDate);
                editor.putInt("days_to_prompt", 30);
                editor.commit();
            }
            // AppRater.context is assigned only in AppRater.maybeShow, so this line relies on
            // maybeShow having run first.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppRater.context.getPackageName())));
            dialog.dismiss();
        } catch (ActivityNotFoundException anf) {
            dialog.dismiss();
            Toast.makeText(context, "Android Market is not available on device to rate the application.", Toast.LENGTH_SHORT).show();
        }
    }

}
