package com.tortavo.managers;

/**
 * Source a track plays from: GAANA, GAANA_RADIO or OFFLINE.
 */
public enum PlayerManager$PlayerType {
   GAANA,
   GAANA_RADIO,
   OFFLINE;
}
