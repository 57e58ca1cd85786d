package com.tortavo.services;

import com.quanemex.models.BusinessObject;

/**
 * Receives a fetched feed on the UI thread; null when the fetch failed.
 */
public interface FeedRetrievalListener {
	/**
	 * Implementations must handle null and an empty child list.
	 */
	public void onRetreivalComplete(BusinessObject businessObject);
}
