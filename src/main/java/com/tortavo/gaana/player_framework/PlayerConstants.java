package com.tortavo.gaana.player_framework;

public class PlayerConstants {

    // Commands sent to GaanaMusicService as EXTRA_PLAYER_COMMAND.
    public enum PlayerCommands {
        PLAY_NEXT, PLAY_PREVIOUS, PLAY_PAUSE, SEEK_TO, UPDATE_NOTIFICATION, REMOVE_NOTIFICATION;

        /**
         * The ordinal is sent, so reordering or inserting constants changes what the service
         * receives.
         */
        public int toInt() {
            return ordinal();
        }
    }

    // The same names as the player's PauseReasons; the two are converted by name.
    public enum PauseReasons {
        MEDIA_BUTTON_TAP
    }
}
