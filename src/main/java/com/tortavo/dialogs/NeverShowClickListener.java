/*
 * Handles the never-again choice by setting dontshowagain, which makes AppRater.maybeShow return
 * early. With a null editor only the dismiss happens.
 */
package com.tortavo.dialogs;

import android.app.Dialog;
import android.content.SharedPreferences.Editor;
import android.view.View;

final class NeverShowClickListener implements View.OnClickListener {

    final Editor editor;
    final Dialog dialog;

    NeverShowClickListener(Editor ed, Dialog parent) {
        editor = ed;
        dialog = parent;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }

}
