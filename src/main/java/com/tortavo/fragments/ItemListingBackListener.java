/*
 * Click listener that sends any click on its view to the hosting GaanaActivity's back handling, so
 * that view acts as the back button for the item listing fragment.
 */
package com.tortavo.fragments;

import android.view.View;

import com.tortavo.gaana.activities.GaanaActivity;

class ItemListingBackListener implements View.OnClickListener
{

	final ItemListingFragment fragment;

	ItemListingBackListener(ItemListingFragment itemListingFragment)

	{
		this.fragment = itemListingFragment;
	}


	@Override
	public void onClick( View v )
	{
		((GaanaActivity) fragment.activityContext).onBackPressedHandling();
	}
}
