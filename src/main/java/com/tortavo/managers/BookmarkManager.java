/*
 * Keeps one process-wide in-memory copy of the bookmark table, loaded through BookmarkDBHelper and
 * reloaded after every insert or delete, with each item stored as JSON keyed by its business
 * object id. Lookups scan the cached list, not the database.
 */
package com.tortavo.managers;

import android.content.Context;

import com.quanemex.models.BusinessObject;
import com.tortavo.gaana.db.helper.BookmarkDBHelper;
import com.tortavo.services.BusinessObjectJson;

import java.util.ArrayList;

public class BookmarkManager {
	
	private ArrayList<BusinessObject> mBookarkedItemList = null;
	private static BookmarkManager mBookmarkManager = null;
	private BookmarkDBHelper mBookmarkDBHelper = null;
	
	private BookmarkManager(Context context){
		mBookmarkDBHelper = new BookmarkDBHelper(context);
		// The list must be loaded before the upgrade check, which inspects its first entry.
		updateList();
		if(mBookmarkDBHelper.isDBUpgraded()){
			UpdateDatabase4Version();
		}
	}
	
	private void UpdateDatabase4Version(){
		// After an upgrade whose previous version was 4, a null first entry causes every bookmark
		// to be deleted and the cache emptied.
		if((mBookmarkDBHelper.getLastDBVersion() == 4) && (mBookarkedItemList.size()>0) && (mBookarkedItemList.get(0)==null)){
			mBookmarkDBHelper.deleteAllBookmarks();
			mBookarkedItemList = new ArrayList<BusinessObject>();
		}
	}
	
	public static BookmarkManager getInstance(Context context) {
		if (mBookmarkManager == null) {
			mBookmarkManager = new BookmarkManager(context);
		}
		return mBookmarkManager;
	}
	
	private void updateList(){
		mBookarkedItemList = mBookmarkDBHelper.getAllBookmarks();
	}
	
	public boolean addBookmark(BusinessObject object){
		boolean status = false;
	    // A duplicate id leaves the table unchanged and returns false.
	    if(!isBookmarked(object)){
			String str = BusinessObjectJson.toJson(object);
			mBookmarkDBHelper.insert(str, object.getBusinessObjId());
			updateList();
			status = true;
		}
		return status;
	}
	
	public boolean deleteBookmark(BusinessObject object){
		boolean status = false;
	    if(object != null){
			// Returns true for any non-null object, whether or not a row with that id existed.
			mBookmarkDBHelper.delete(object.getBusinessObjId());
			updateList();
			status = true;
		}
		return status;
	}
	
	/**
	 * Returns the cached list itself rather than a copy; an add or delete replaces it with a newly
	 * loaded list.
	 */
	public ArrayList<BusinessObject> getBookmarksList(){
		if(mBookarkedItemList == null){
			mBookarkedItemList = new ArrayList<BusinessObject>();
		}
		return mBookarkedItemList;
	}
	
	public boolean isBookmarked(BusinessObject businessObject){
		String id = businessObject.getBusinessObjId();
		if(id==null){
			throw new NullPointerException("BusinessObject id should not be null.. businessObject.getId() returning null.. ");
		}
		for (BusinessObject object : mBookarkedItemList) {
			if(id.equals(object.getBusinessObjId())){
				return true;
			}
		}
		return false;
	}
}
