package com.tortavo.gaana.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quanemex.models.BusinessObject;
import com.tortavo.services.BusinessObjectJson;

import java.util.Date;
import java.util.HashMap;

/**
 * Keeps each fetched feed as JSON in feed_table, one row per URL, with the time it was stored.
 */
public class FeedDBHelper extends BaseDBHelper {

	public FeedDBHelper(Context context) {
		super(context);
	}

	/**
	 * On a hit the feed and its time stamp are put into the given maps under url.
	 */
	public boolean getFeed(String url, HashMap<String, BusinessObject> cache, HashMap<String, String> timestamps) {
		// Only the first matching row is read; insertFeed keeps at most one row per URL.
		Cursor cursor = getDB().query(FEED_TABLE, new String[] { COL_FEED_CONTENT, FEED_TIME_STAMP },
				COL_FEED_URL + "=?", new String[] { url }, null, null, null);
		try {
			if (cursor.moveToFirst()) {
				// If the JSON does not parse to a non-null object, this counts as a miss and both
				// maps are left untouched.
				BusinessObject feed = (BusinessObject) BusinessObjectJson.fromJson(cursor.getString(0));
				if (feed != null) {
					cache.put(url, feed);
					timestamps.put(url, cursor.getString(1));
					return true;
				}
			}
			return false;
		} finally {
			cursor.close();
		}
	}

	public void insertFeed(String url, String json, Boolean isPrivate) {
		SQLiteDatabase db = getDB();
		ContentValues values = new ContentValues();
		values.put(COL_FEED_URL, url);
		values.put(COL_FEED_CONTENT, json);
		// Milliseconds since the epoch, stored as text; getFeed returns this same string.
		values.put(FEED_TIME_STAMP, String.valueOf(new Date().getTime()));
		// isPrivate must not be null, because it is unboxed here.
		values.put(USER_TYPE, isPrivate ? 1 : 0);
		// The delete and the insert share one transaction, so the old row is replaced as a single
		// step.
		db.beginTransaction();
		try {
			db.delete(FEED_TABLE, COL_FEED_URL + "=?", new String[] { url });
			db.insert(FEED_TABLE, null, values);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void clearData() {
		getDB().delete(FEED_TABLE, null, null);
	}
}
