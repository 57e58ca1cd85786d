package com.tortavo.services;

import com.tortavo.managers.PlayerManager;

/**
 * Hears the player switch between normal play, radio and offline.
 */
public interface PlayerStateChangeListener {
	/**
	 * Gets the type the player has just switched to.
	 */
	public void onPlayerStateChanged(PlayerManager.PlayerType playerType);
}
