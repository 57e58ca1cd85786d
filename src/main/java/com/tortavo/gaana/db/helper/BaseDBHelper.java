/*
 * Opens the app's SQLite database at schema version 5 with a feed table and a bookmark table. It
 * keeps one writable connection in a static field shared across instances, which getDB reopens if
 * closeDB has closed it. A downgrade drops and recreates both tables. An upgrade leaves the schema
 * alone and only records that it happened and the old version, which callers read through
 * isDBUpgraded and getLastDBVersion.
 */
package com.tortavo.gaana.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tortavo.managers.IDBUpdateListener;

public class BaseDBHelper extends SQLiteOpenHelper {

	public static final int DB_VRSION = 5;
	private static final String DB_NAME = "GaanaDB";

	public static final String FEED_TABLE = "feed_table";
	public static final String COL_FEED_ID = "feed_id";
	public static final String COL_FEED_URL = "feed_url";
	public static final String COL_FEED_CONTENT = "feed_content";
	public static final String FEED_TIME_STAMP = "feed_time_stamp";
	public static final String USER_TYPE = "feed_user_type";

	public static final String BOOKMARK_TABLE = "bookmark_table";
	public static final String COL_BMARK_ID = "bookmark_id";
	public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";
	public static final String COL_BMARK_ITEM = "bookmark_item";

	private static SQLiteDatabase mDB;
	private static boolean _isDBUpgraded = false;
	private static int _lastDBVersion = 0;
	private IDBUpdateListener _listener;

	/**
	 * The application context is handed to SQLiteOpenHelper, so the helper is tied to the app
	 * rather than to the caller's context.
	 */
	public BaseDBHelper(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, DB_VRSION);

	}

	/**
	 * Closes the shared database; call this once data operations are done.
	 */
	public void closeDB() {
		if (mDB != null && mDB.isOpen()) {
			mDB.close();
		}
	}

	/**
	 * Synchronized so two threads cannot both see a null or closed connection and open two;
	 * onCreate, onUpgrade or onDowngrade run inside getWritableDatabase on the first open.
	 */
	public synchronized SQLiteDatabase getDB() {
		if (mDB == null || !mDB.isOpen()) {
			mDB = getWritableDatabase();
		}
		return mDB;
	}

	public int getLastDBVersion() {
		return _lastDBVersion;
	}

	public boolean isDBUpgraded() {
		return _isDBUpgraded;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS lets onCreate run again after a downgrade or a table drop without failing
		// on a table that is still there.
		db.execSQL("CREATE TABLE IF NOT EXISTS feed_table (feed_id INTEGER PRIMARY KEY , "
				+ "feed_url TEXT , feed_content TEXT, feed_time_stamp TEXT, feed_user_type INTEGER)");

		// Rows inserted without a timestamp get SQLite's UTC CURRENT_TIMESTAMP text, which sorts
		// by time and is what bookmark reads order on.
		db.execSQL("CREATE TABLE IF NOT EXISTS bookmark_table (" + COL_BMARK_ID
				+ " INTEGER PRIMARY KEY , " + COL_BMARK_ITEM + " TEXT , "
				+ COL_BMARK_TIME_STAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP )");

	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS feed_table");
		db.execSQL("DROP TABLE IF EXISTS bookmark_table");

		onCreate(db);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Static, so the flags outlive this helper instance; they are set only when SQLite finds a
		// stored version below 5, e.g. a version 3 file leaves _lastDBVersion at 3.
		_isDBUpgraded = true;
		_lastDBVersion = oldVersion;
	}

}
