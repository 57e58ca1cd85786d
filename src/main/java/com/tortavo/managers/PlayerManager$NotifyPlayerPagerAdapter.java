package com.tortavo.managers;

/**
 * Callback fired by the player manager through on_enque.
 */
public interface PlayerManager$NotifyPlayerPagerAdapter {
   void on_enque();
}
