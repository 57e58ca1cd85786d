/*
 * Sets how many grid spans each home list item takes. The ad slot, the loader entry and the
 * more-playlists entry each take 2, and every other item takes 1.
 */
package com.tortavo.fragments;

import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

class HomeSpanSizeLookup extends SpanSizeLookup
{
	final HomeFragment fragment;
	
	HomeSpanSizeLookup(HomeFragment homeFragment)
	{
		this.fragment = homeFragment;	
	}
	@Override
	public int getSpanSize( int position )
	{ 
		if ( fragment.isAdPosition( position ) ) {
             return 2;
        } 
		else if(fragment.items.get(position).getName() == "Loader")
        {
            return 2;
        }
        else if (fragment.isMorePlaylistPosition(position)) {
            return 2;
        } 
		else {
            return 1;
        }

	}

}
