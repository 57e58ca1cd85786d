package com.tortavo.fragments;

import com.quanemex.models.BusinessObject;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.services.FeedRetrievalListener;

/**
 * Fills the home list from a fetched feed and puts the ad placeholder in place.
 */
class HomeListCallback implements FeedRetrievalListener
{

	final HomeFragment	fragment;

	HomeListCallback( HomeFragment homeFragment )
	{
		this.fragment = homeFragment;
	}


	@Override
	public void onRetreivalComplete( BusinessObject obj )
	{
		if ( fragment.reloadRequested )
		{
		}

		if ( obj != null )
		{
			obj.getUrlManager().setLoadingFlag( fragment.loadingFlag );
		}

		// a failed fetch keeps the feed already shown
		if ( obj != null ) fragment.feedObject = obj;
		((GaanaActivity) fragment.activityContext).hideProgressDialog();

		if ( fragment.feedObject != null )
		{
			if ( fragment.feedObject.getArrListBusinessObj() != null && fragment.feedObject.getArrListBusinessObj().size() > 0 )
			{
				fragment.items = fragment.feedObject.getArrListBusinessObj();
				// a feed served again from the cache still holds the ad slot it was given
				if (fragment.items.size() > 4 && "Add".equals(fragment.items.get(4).getName())) fragment.items.remove(4);
				// The offset is taken before the placeholder goes in, so it counts feed items
				// only: 10 items advance it by 10, while the list ends with 11.
				fragment.updateOffsetForNextPage(fragment.items.size());
				// placeholder entry for the ad slot, which a feed of fewer than four items has not
				BusinessObject dummyAd = new BusinessObject();
				dummyAd.setName("Add");
				// Index 4 makes the ad the fifth row. With exactly four items it is appended last.
				if (fragment.items.size() >= 4) fragment.items.add(4,dummyAd);
				fragment.updateListCount(fragment.items.size());
			}
		}

	}

}
