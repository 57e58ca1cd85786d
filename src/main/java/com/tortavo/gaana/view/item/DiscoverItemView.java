/*
 * Handles taps on a discover tag by fetching its playlists, and fetches a playlist's tracks either
 * to shuffle-play them or to open them as a listing. onTagClicked shows a progress dialog and
 * starts the playlist fetch through BaseActivity with a DiscoverTagCallback that is given the
 * tapped view's id. retrieveFeed fetches a playlist's tracks for a listener such as the two below,
 * and both of those hide the dialog. mContext must be a BaseActivity, and a GaanaActivity for the
 * listing listener, or the casts throw ClassCastException.
 */
package com.tortavo.gaana.view.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.managers.URLManager;
import com.quanemex.models.BusinessObject;
import com.tortavo.fragments.BaseGaanaFragment;
import com.tortavo.fragments.NewItemListingFragment;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.gaana.constants.UrlConstants;
import com.tortavo.gaana.constants.UrlParams$SubType$PLAYLIST;
import com.tortavo.gaana.constants.UrlParams$Type;
import com.tortavo.gaana.logging.GaanaLogger;
import com.tortavo.managers.PlayerManager;
import com.tortavo.models.ListingComponents;
import com.tortavo.models.ListingSection;
import com.tortavo.services.FeedRetrievalListener;

import java.util.ArrayList;

/**
 * A home tile: a tag of playlists. Its play icon shuffle-plays the tag's first playlist; the tile
 * opens that playlist's tracks.
 */
public class DiscoverItemView extends BaseItemView {

	/**
	 * Set by retrieveFeed and read by both listeners when the tracks arrive; it is null until
	 * retrieveFeed has run.
	 */
	private BusinessObject mPlaylist;

	public DiscoverItemView(Context context, BaseGaanaFragment fragment) {
		super(context, fragment);
	}

	// Fetches the tag's playlists; the id of the clicked view picks what follows.
	void onTagClicked(View view, BusinessObject tag) {
		// Asks for the playlists of this tag's id with the home-details subtype.
		URLManager urlManager = new URLManager();
		urlManager.setBusinessObjectType(URLManager.BusinessObjectType.Playlists);
		urlManager.setFinalUrl(UrlConstants.BASE_URL_INDEX + "type=" + UrlParams$Type.PLAYLIST + "&subtype="
				+ UrlParams$SubType$PLAYLIST.HOME_DETAILS + "&tag_id=" + tag.getBusinessObjId());
		((BaseActivity) mContext).showProgressDialog();
		((BaseActivity) mContext).startFeedRetreival(new DiscoverTagCallback(this, view.getId()), urlManager);
	}

	// Fetches the playlist's tracks for the listener.
	void retrieveFeed(BusinessObject playlist, FeedRetrievalListener listener) {
		// Stored before the fetch starts, so the listener can use it when the tracks come back.
		mPlaylist = playlist;
		URLManager urlManager = new URLManager();
		urlManager.setBusinessObjectType(URLManager.BusinessObjectType.Tracks);
		urlManager.setFinalUrl(UrlConstants.BASE_URL_INDEX + "type=" + UrlParams$Type.PLAYLIST + "&subtype="
				+ UrlParams$SubType$PLAYLIST.DETAILS + "&" + UrlParams$SubType$PLAYLIST.ID + "=" + playlist.getBusinessObjId());
		((BaseActivity) mContext).startFeedRetreival(listener, urlManager);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	final FeedRetrievalListener onBusinessObjectRetrievedForShuffle = new FeedRetrievalListener() {
		@Override
		public void onRetreivalComplete(BusinessObject tracks) {
			((BaseActivity) mContext).hideProgressDialog();
			// A missing or empty track list plays nothing, though the progress dialog is still
			// hidden above.
			if (tracks != null && tracks.getArrListBusinessObj() != null && tracks.getArrListBusinessObj().size() > 0) {
				// Passes the playlist's id as the source and the PLAYLIST ordinal as the source
				// type, the form GaanaLogger logs.
				PlayerManager.getInstance(mContext).shufflePlay(mPlaylist.getBusinessObjId(),
						GaanaLogger.SOURCE_TYPE.PLAYLIST.ordinal(), (ArrayList) tracks.getArrListBusinessObj(), mContext, true);
			}
		}
	};

	// Lists the playlist's tracks in a NewItemListingFragment.
	final FeedRetrievalListener onBusinessObjectRetrievedForListing = new FeedRetrievalListener() {
		@Override
		public void onRetreivalComplete(BusinessObject tracks) {
			((BaseActivity) mContext).hideProgressDialog();
			// Without a track list nothing opens.
			if (tracks == null || tracks.getArrListBusinessObj() == null) {
				return;
			}
			ListingSection section = new ListingSection();
			section.setBusinessObject(tracks);
			section.setItems(tracks.getArrListBusinessObj());
			// Rows are drawn by the song-row view class, found by its name.
			section.setItemViewName(Constants.getSongsItemViewName());
			ArrayList<ListingSection> sections = new ArrayList<ListingSection>();
			sections.add(section);
			ListingComponents listingComponents = new ListingComponents();
			listingComponents.setBusinessObject(mPlaylist);
			listingComponents.setTitle(mPlaylist.getName());
			listingComponents.setListingSections(sections);
			// The listing is handed over through GaanaApplication, and the fragment's argument
			// Bundle stays empty.
			GaanaApplication.getInstance().setListingComponents(listingComponents);
			NewItemListingFragment fragment = new NewItemListingFragment();
			fragment.setArguments(new Bundle());
			((GaanaActivity) mContext).displayFragment(fragment);
		}
	};
}
