/*
 * Click listener that passes any click on its view to the hosting GaanaActivity's back handling,
 * making that view the back button for the new item listing fragment.
 */
package com.tortavo.fragments;

import android.view.View;

import com.tortavo.gaana.activities.GaanaActivity;

class NewItemListingBackListener implements View.OnClickListener
{

	final NewItemListingFragment fragment;

	NewItemListingBackListener(NewItemListingFragment itemListingFragment)

	{
		this.fragment = itemListingFragment;
	}


	@Override
	public void onClick( View v )
	{
		((GaanaActivity) fragment.activityContext).onBackPressedHandling();
	}

}
