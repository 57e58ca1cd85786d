/*
 * Pauses the current media player when a call rings or goes off-hook, and resumes it when the
 * phone returns to idle. A paused-by-call flag on the player marks playback that this listener
 * stopped, so the idle branch restarts the player only when that flag is set.
 */
package com.tortavo.managers;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.interfaces.IMediaPlayer;

class PhoneCallStateListener extends PhoneStateListener {
    final PlayerManager playerManager;

    PhoneCallStateListener(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        IMediaPlayer player = GaanaPlayer.getCurrentMediaPlayer();
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            //Incoming call: Pause music
            try {
                if (player.isPlaying()) {
                    // The flag is set before pausing so that the later idle event can tell a call
                    // pause apart from a pause made by the user.
                    player.setIsPausedByCall(true);
                    player.pausePlayer();
                }
            } catch (IllegalStateException ex) {
            }

        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            //Not in call: Play music
            if (player.isPausedByCall()) {
                // Clearing the flag before restarting stops a second idle event from starting the
                // player again.
                player.setIsPausedByCall(false);
                player.startPlayer();
            }

        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            //A call is dialing, active or on hold
            try {
                if (player.isPlaying()) {
                    player.setIsPausedByCall(true);
                    player.pausePlayer();
                }
            } catch (IllegalStateException ex) {
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
