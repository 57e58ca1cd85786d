/*
 * Feed retrieval listener bound to the new item listing fragment; it keeps a reference to the
 * fragment and takes no action when retrieval completes.
 */
package com.tortavo.fragments;

import com.quanemex.models.BusinessObject;
import com.tortavo.services.FeedRetrievalListener;

class NewItemListingCallback implements FeedRetrievalListener
{

	final NewItemListingFragment fragment;

	NewItemListingCallback(NewItemListingFragment newItemListingFragment)
	{
		this.fragment = newItemListingFragment;
	}


	@Override
	public void onRetreivalComplete( BusinessObject obj )
	{
		
	}
}
