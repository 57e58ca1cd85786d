package com.tortavo.managers;

/**
 * Callback for listeners that react when live radio data changes.
 */
public interface RadioManager$NotifyPlayerLiveRadioUpdate {
	public void onLiveRadioUpdate();
}
