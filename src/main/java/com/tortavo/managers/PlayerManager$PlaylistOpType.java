/*
 * Lists the two playlist operation kinds, SHUFFLE and ENQUE.
 */
package com.tortavo.managers;

public enum PlayerManager$PlaylistOpType {
   SHUFFLE,
   ENQUE;
}
