package com.tortavo.services;

/**
 * A view that loads the next page of its feed when its last item is shown.
 */
public interface PagedFeedView {
	/**
	 * startIndex is the first index of the page to load.
	 */
	public void loadMoreData(int startIndex, Object lastItem);
}
