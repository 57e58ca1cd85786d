package com.tortavo.managers;

import android.database.sqlite.SQLiteDatabase;

public abstract interface IDBUpdateListener
{
  /**
   * Receives the open database and two ints when the database is upgraded.
   */
  public abstract void onDBUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2);
}
