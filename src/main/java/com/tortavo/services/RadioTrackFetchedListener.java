package com.tortavo.services;

/**
 * Hears that radio tracks have arrived for the player.
 */
public interface RadioTrackFetchedListener {
	/**
	 * The flag is boxed, so null may reach it.
	 */
	public void onRadioTracksFetched(Boolean isShowNextTrack);
}
