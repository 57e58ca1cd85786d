/*
 * Handles the result of fetching the next page of the home feed. It advances the paging offset by
 * the page size, removes the loader and allows loading more again. It then asks the fragment to
 * reload the whole feed when the page is null, empty or shorter than a full page.
 */
package com.tortavo.fragments;

import com.quanemex.models.BusinessObject;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.services.FeedRetrievalListener;

class HomePageCallback implements FeedRetrievalListener
{

	final HomeFragment	fragment;

	HomePageCallback( HomeFragment homeFragment )
	{
		this.fragment = homeFragment;
	}


	@Override
	public void onRetreivalComplete( BusinessObject obj )
	{
		if (obj != null && obj.getArrListBusinessObj() != null)
		{
			fragment.updateOffsetForNextPage(obj.getArrListBusinessObj().size());
		}
		fragment.removeLoader();
		fragment.canLoadMore = true;
		if (obj == null || obj.getArrListBusinessObj() == null || obj.getArrListBusinessObj().size() == 0)
		{
			fragment.reloadFeed();
		}
		else 
		{
			// A short page is still appended after the reload request. For example, 3 items
			// against a larger LIST_ITEM_PER_PAGE trigger reloadFeed and are then passed to
			// appendItems.
			if (obj.getArrListBusinessObj().size() < Constants.LIST_ITEM_PER_PAGE)
			{
				fragment.reloadFeed();
			}
			fragment.appendItems(obj);
		}
		
	}
}
