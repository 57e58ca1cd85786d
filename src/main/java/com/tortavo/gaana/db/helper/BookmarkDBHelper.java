/*
 * Stores bookmarks as JSON text keyed by bookmark id and returns them as BusinessObjects, newest
 * first. It keeps its own static connection, separate from the base class's private one, and its
 * getDB and closeDB work on that connection. On upgrade or downgrade only the bookmark table is
 * dropped and recreated, so stored bookmarks are lost, while the base upgrade flags are still set.
 */
package com.tortavo.gaana.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.quanemex.models.BusinessObject;
import com.tortavo.managers.IDBUpdateListener;
import com.tortavo.services.BusinessObjectJson;

import java.util.ArrayList;

public class BookmarkDBHelper extends BaseDBHelper {

	private static SQLiteDatabase mDB;

	public BookmarkDBHelper(Context context) {
		super(context);
	}

	public void clearData() {
		// Dropping and recreating empties the table and resets it to the current schema, unlike
		// deleteAllBookmarks, which keeps the table.
		SQLiteDatabase db = this.getDB();
		db.execSQL("DROP TABLE IF EXISTS bookmark_table");
		this.onCreate(db);
	}

	@Override
	public void closeDB() {
		if (mDB != null && mDB.isOpen()) {
			mDB.close();
		}
	}

	public void delete(String bookMarkId) {
		SQLiteDatabase db = null;
		try {
			db = this.getDB();
			// Without setTransactionSuccessful, which a thrown SQLiteException skips,
			// endTransaction rolls the transaction back.
			db.beginTransaction();
			db.delete("bookmark_table", "bookmark_id=?", new String[] { bookMarkId });
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			// a failed delete is ignored
		} finally {
			db.endTransaction();

		}
	}

	public void deleteAllBookmarks() {
		SQLiteDatabase db = this.getDB();
		db.execSQL("DELETE FROM bookmark_table");
	}

	public ArrayList<BusinessObject> getAllBookmarks() {
		Cursor cursor = null;
		SQLiteDatabase db = this.getDB();

		ArrayList<BusinessObject> items = new ArrayList<BusinessObject>();
		try {
			// Newest bookmarks come first through the default insert timestamp; if a
			// SQLiteException occurs, the rows read so far are returned, possibly an empty list.
			cursor = db.rawQuery("SELECT * FROM bookmark_table ORDER BY bookmark_time_stamp DESC", null);

			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					String jsonstring = cursor.getString(cursor.getColumnIndex("bookmark_item"));
					items.add((BusinessObject) (BusinessObjectJson.fromJson(jsonstring)));
					cursor.moveToNext();
				}
			}

		} catch (SQLiteException e) {
			Log.d("test", "ex " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return items;
	}

	@Override
	public synchronized SQLiteDatabase getDB() {
		if (mDB == null || !mDB.isOpen()) {
			mDB = getWritableDatabase();
		}
		return mDB;
	}

	public void insert(String item, String bookmarkId) {
		SQLiteDatabase db = this.getDB();
		ContentValues values = new ContentValues();

		values.put(BaseDBHelper.COL_BMARK_ITEM, item);
		values.put(BaseDBHelper.COL_BMARK_ID, bookmarkId);
		// No timestamp is put, so the column default records the insert time; with a duplicate id,
		// SQLiteDatabase.insert returns -1 instead of throwing, and that result is not checked
		// here.
		db.insert(BaseDBHelper.BOOKMARK_TABLE, BaseDBHelper.COL_BMARK_ID, values);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS bookmark_table");
		this.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);
		// The base call runs first so the upgrade flags are set even though the table is then
		// rebuilt.
		db.execSQL("DROP TABLE IF EXISTS bookmark_table");
		this.onCreate(db);
	}

	public void setDBUpgradeListener(IDBUpdateListener listener) {
	}

}
