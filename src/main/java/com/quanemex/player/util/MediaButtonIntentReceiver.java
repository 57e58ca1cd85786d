/*
 * Turns media key broadcasts into player calls: only ACTION_MEDIA_BUTTON intents that carry a
 * key-down event are handled, and the key code picks toggle, resume, pause, next or previous. The
 * toggle, play and pause keys pass MEDIA_BUTTON_TAP, so a pause from here counts as manual.
 */
package com.quanemex.player.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.quanemex.player.GaanaPlayer;

/**
 * Hands the headset's play/pause, next and previous buttons to the player.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // One press sends a down event and an up event; dropping the up event makes the press act
        // once.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                GaanaPlayer.playPause(context, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                // Only resumes a prepared track that is neither loading nor playing; unlike the
                // toggle, this never starts a track from the beginning.
                GaanaPlayer.resume(context, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                GaanaPlayer.pause(context, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                GaanaPlayer.playNext(context);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                GaanaPlayer.playPrevious(context);
                break;
            default:
                break;
        }
    }
}
