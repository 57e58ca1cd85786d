package com.quanemex.player.constants;

/**
 * Holds the enums the player shares with its callers.
 */
public class Constants {

    // The same names as the app's ErrorType; the two are converted by name.
    public enum ErrorType {
        NETWORK_ERROR, OTHER
    }

    // Which track a request targets, relative to the one playing.
    public enum PlaySequenceType {
        CURRENT, NEXT, PREV
    }
}
