/*
 * Exposes favorites as a thin wrapper over BookmarkManager, passing the stored application context
 * on each call so that calls from here give BookmarkManager only the application context.
 */
package com.tortavo.managers;

import android.content.Context;

import com.quanemex.models.BusinessObject;

public class FavoriteManagerMini {
/**
 * The application context of the first getInstance call; later contexts are ignored.
 */
private static Context mContext;
	
	private FavoriteManagerMini(Context context){
		mContext = context.getApplicationContext();
	}
	private static FavoriteManagerMini mFavoriteManager = null;
	public static FavoriteManagerMini getInstance(Context context){
		if(mFavoriteManager == null){
			mFavoriteManager = new FavoriteManagerMini(context);
		}
		return mFavoriteManager;
	}
	
	/**
	 * BookmarkManager's result is discarded, so callers cannot tell a new favorite from one
	 * already stored.
	 */
	public void addToFavorite(BusinessObject businessObject){
		BookmarkManager.getInstance(mContext).addBookmark(businessObject);
	}
	
	/**
	 * Throws NullPointerException when the object's id is null, through isBookmarked.
	 */
	public boolean isFavorite(BusinessObject businessObject){
		return BookmarkManager.getInstance(mContext).isBookmarked(businessObject);
	}
	
	public void removeFromFavorite(BusinessObject businessObject){
		BookmarkManager.getInstance(mContext).deleteBookmark(businessObject);
	}
}
