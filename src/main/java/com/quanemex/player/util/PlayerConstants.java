package com.quanemex.player.util;

/**
 * Its constant names must stay equal to the app's PauseReasons.
 */
public class PlayerConstants {

    // The same names as the app's PauseReasons; the two are converted by name.
    public enum PauseReasons {
        /**
         * Renaming this constant breaks the by-name conversion unless the app's enum is renamed
         * too.
         */
        MEDIA_BUTTON_TAP
    }
}
