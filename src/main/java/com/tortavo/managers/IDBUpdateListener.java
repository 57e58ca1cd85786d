package com.tortavo.managers;

import android.database.sqlite.SQLiteDatabase;

public interface IDBUpdateListener
{
  /**
   * Receives the open database and its old and new versions when the database is upgraded.
   */
  public void onDBUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
