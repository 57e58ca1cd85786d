/*
 * On swipe-to-refresh, marks the home fragment as reloading, resets its item offset, loads
 * playlist tags again and clears its load-more flag.
 */
package com.tortavo.fragments;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class HomeRefreshListener implements OnRefreshListener
{

	final HomeFragment fragment;

	HomeRefreshListener(HomeFragment homeFragment)
	{
		this.fragment = homeFragment;		
	}
	@Override
	public void onRefresh()
{
		fragment.reloadRequested = true;
		fragment.resetItemOffset();
		fragment.loadPlaylistTags();

		fragment.isLoadingMore = false;
	}
}
