package com.tortavo.gaana.fragments;

/**
 * Receives requests to toggle the player more options view.
 */
public interface PlayerMoreOptionListener {
    public void showHideplayerMoreView(boolean autoHide);
}
