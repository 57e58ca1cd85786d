package com.tortavo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.constants.Constants;

/**
 * Shows a prompt to rate the application in the Android market.
 *
 * The prompt first appears 2 days after the first launch. Choosing "later" asks again 2 days later,
 * rating asks again 30 days later, and the third option stops the prompt for good.
 */
public class AppRater {

    /**
     * Static state shared with the click listeners. RateClickListener reads context, and the
     * listeners update firstLaunchDate.
     */
    static SharedPreferences prefs;
    static Context context;
    static Editor editor;
    static Long firstLaunchDate;
    static int daysToPrompt;

    // Let's give users some time to get attracted to the app - first 2 days should be enuf.
    public static void maybeShow(Context ctxt) {
        prefs = ctxt.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // If user had checked the "Don't show again" option, don't bother.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        context = ctxt;
        editor = prefs.edit();
        // Get date of first launch
        firstLaunchDate = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means "never recorded", so the current time becomes the start of the wait.
        if (firstLaunchDate == 0) {
            firstLaunchDate = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunchDate);
        }

        daysToPrompt = prefs.getInt("days_to_prompt", 0);
        // 0 means unset, and it becomes the default 2-day wait.
        if (daysToPrompt == 0) {
            daysToPrompt = 2;
            editor.putInt("days_to_prompt", daysToPrompt);
        }

        // Wait until the days to prompt have passed since the stored launch date
        if (System.currentTimeMillis() >= firstLaunchDate +
              daysToPrompt * 24 * 60 * 60 * 1000L) {
            // Shown before apply() runs. The listeners commit through the same editor, which also
            // writes any pending first-launch defaults.
            showPrompt(ctxt, editor);
        }

        // Commit the edits!
        editor.apply();
    }

    /**
     * Every button shares the same editor, so whichever is pressed commits its own choice.
     */
    public static void showPrompt(Context ctxt, Editor ed) {
        Constants.isAppRaterShown = true;
        Dialog dialog = new Dialog(ctxt, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_rater_dialog);

        TextView tv = (TextView) dialog.findViewById(R.id.textView1);
        tv.setText("If you enjoy using " + ctxt.getResources().getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!");
        Button b1 = (Button) dialog.findViewById(R.id.button1);
        b1.setOnClickListener(new RateClickListener(ed, ctxt, dialog));
        Button b2 = (Button) dialog.findViewById(R.id.button2);
        b2.setOnClickListener(new LaterClickListener(ed, dialog));
        Button b3 = (Button) dialog.findViewById(R.id.button3);
        b3.setOnClickListener(new NeverShowClickListener(ed, dialog));
        dialog.show();
    }
}
