package com.tortavo.managers;

/**
 * Which track a play request targets relative to the current one.
 */
public enum PlayerManager$PlaySequenceType {
   CURRENT,
   NEXT,
   PREV;
}
