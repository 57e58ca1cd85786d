package com.tortavo.managers;

import android.telephony.PhoneStateListener;

import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.interfaces.IMediaPlayer;

class PhoneCallStateListener extends PhoneStateListener {
    final PlayerManager playerManager;

    PhoneCallStateListener(PlayerManager onPlayerStateChangeListnerPlayerManager) {
        this.playerManager = onPlayerStateChangeListnerPlayerManager;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        IMediaPlayer player = GaanaPlayer.getCurrentMediaPlayer();
        // State values follow TelephonyManager: 1 ringing, 0 idle, 2 off-hook.
        if (state == 1) {
            //Incoming call: Pause music
            try {
                if (player.isPlaying()) {
                    // The flag marks this pause as caused by the call, so only playback the call
                    // stopped is resumed when it ends.
                    player.setIsPausedByCall(true);
                    player.pausePlayer();
                }
            } catch (IllegalStateException ex) {
            }

        } else if (state == 0) {
            //Not in call: Play music
            if (player.isPausedByCall()) {
                player.setIsPausedByCall(false);
                player.startPlayer();
            }

        } else if (state == 2) {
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
