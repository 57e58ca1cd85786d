/*
 * Shows a track list for the listing components held by the application singleton, with an extra
 * artist-details fetch when the listed item is an artist. onCreateView builds the view tree only
 * once and keeps it in rootView; later calls republish the stored listing components and reattach
 * the same tree. createListView fills the list from the first listing section, and addListHeader
 * puts a header row on it. onResume keeps the screen on, sets the title, refreshes the favourite
 * icon and refreshes rows while media plays, and onPause clears the screen flag.
 * updateFavoriteIcon and onResume read actionBar, which only addHeaderView assigns, so that method
 * must have run first.
 */
package com.tortavo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.Albums.Album;
import com.quanemex.models.Artists;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.Playlists.Playlist;
import com.quanemex.models.Tracks;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.gaana.actionbar.ItemListActionBar;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.view.CustomListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.tortavo.managers.BookmarkManager;
import com.tortavo.managers.LotameManager;
import com.tortavo.managers.PlayerManager;
import com.tortavo.managers.PlayerManager.PlaySequenceType;
import com.tortavo.models.ListingComponents;
import com.tortavo.models.ListingSection;
import com.tortavo.models.PlayerTrack;
import com.tortavo.utilities.Util;
import com.managers.URLManager;
import com.managers.URLManager.BusinessObjectType;

import java.util.ArrayList;

public class NewItemListingFragment extends BaseGaanaFragment{
	public CustomListView listingView;
	/**
	 * Filled from the "bgColor" int-array argument in onCreateView; Bundle.getIntArray gives null
	 * when that key is absent.
	 */
	public int[] backgroundColors = null;
	boolean titleApplied = false;
	/**
	 * Both of these come from the application singleton on the first onCreateView and are kept, so
	 * a later onCreateView can push them back to the singleton.
	 */
	private ListingComponents listingComponents;
	private BusinessObject businessObject = null;
	/**
	 * Action bar built by addHeaderView, separate from actionBarView, which onCreateView inflates
	 * and wires to the back listener; onResume writes the title into both.
	 */
	private View actionBar;
	/**
	 * Cached view tree, built once and returned by every onCreateView call.
	 */
	private View rootView;
    
	/**
	 * Needs listingComponents set and at least one listing section, because get(0) below throws on
	 * an empty section list.
	 */
	public Object createListView(FrameLayout contentView, int index) {
		listingView = new CustomListView(activityContext, this);
		addListHeader();
		// Artist items also start a cacheable artist-details fetch whose URL ends with the item's
		// id; the result goes to a NewItemListingCallback that holds this fragment.
		if (listingComponents.getBusinessObject().getBusinessObjType() == BusinessObjectType.Artists) {
			URLManager artistURLManager = new URLManager();
			artistURLManager.setOnline(Util.hasInternetAccess(activityContext));
			artistURLManager.setBusinessObjectType(BusinessObjectType.Artists);
			artistURLManager.setCacheable(true);
			artistURLManager
					.setFinalUrl("http://api.musicservice.example/index.php?type=artist&subtype=artist_details_info&genre_id=&artist_id="
							+ listingComponents.getBusinessObject().getBusinessObjId());
			artistURLManager.setClassName(Artists.class.getName());
			((BaseActivity) activityContext).startFeedRetreival(new NewItemListingCallback(this), artistURLManager);			
		}
		
		// Only the first section feeds the list.
		ListingSection section = listingComponents.getListingSections().get(0);
		Tracks tracks = null;
		if(section.getItems() != null)
		{
			tracks = new Tracks();
			tracks.setArrListBusinessObj((ArrayList<BusinessObject>) section.getItems());
			// The count is stored as text, so a section with 12 items gives "12".
			tracks.setCount(section.getItems().size() + "");
			
			BusinessObject businessObj = listingComponents.getBusinessObject();
			
			// Only Playlist and Album carry a favourite count; other types leave it unset on
			// tracks.
			if(businessObj != null)
			{
				if(businessObj instanceof Playlist)
				{
					tracks.setFavoriteCount(((Playlist)businessObj).getFavoriteCount());					
				}
				else if(businessObj instanceof Album)
				{
					tracks.setFavoriteCount(((Album)businessObj).getFavoriteCount());					
				}
			}
		}
		
		listingView.setUpdateListView(section);
		// Index 0 places the list below any child that is added to the frame later.
		contentView.addView(listingView.getListView(), 0);
		
		LinearLayout bottomLayout = new LinearLayout(activityContext);
		bottomLayout
				.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));
		
		
		return listingView.getListView();
	}

	@Override
	public String getAdUnitId() {
		return "YOUR_AD_UNIT_ID";
	}

	private View actionBarView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On the first call the header, content layout, action bar and list are built; on later
		// calls the cached tree is reused.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			contentView = inflateListLayout(R.layout.new_item_listing, rootView);
			LinearLayout parentLayout = (LinearLayout) contentView
					.findViewById(R.id.newItemListing);
			FrameLayout secondLayout = new FrameLayout(getActivity());
			actionBarView = this.inflater.inflate(R.layout.actionbar_layout, null);
			OnClickListener clickListener = new NewItemListingBackListener(this);
			(actionBarView.findViewById(R.id.backGroundView))
					.setOnClickListener(clickListener);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			secondLayout.setLayoutParams(params);
			backgroundColors = getArguments().getIntArray("bgColor");

			parentLayout.addView(secondLayout);

			// The business object is read from the singleton's current listing components only
			// while this fragment has none of its own.
			if (businessObject == null) {
				listingComponents = GaanaApplication.getInstance().getListingComponents();
				if (listingComponents != null) {
					businessObject = GaanaApplication.getInstance().getListingComponents().getBusinessObject();
				}
			}
			if (businessObject != null) {
				listingComponents = GaanaApplication.getInstance().getListingComponents();
				GaanaApplication.getInstance().setListingComponents(
						listingComponents);
				if (listingComponents != null && businessObject != null) {
					createListView(secondLayout, 0);
					// For non-artist lists, the object behind the list's listing button becomes
					// the singleton's current list object.
					if (listingComponents.getListingSections().get(0)
							.getBusinessObject().getBusinessObjType() != BusinessObjectType.Artists) {
						GaanaApplication
								.getInstance()
								.setCurrentBusObjInListView(
										listingView.getListingButton()
												.getBusinessObject()); 
					}
				}
			}
		}
		else
		{
			// On re-creation, the singleton's listing components point back to this screen's data.
			GaanaApplication.getInstance().setListingComponents(
					listingComponents);
			if (listingComponents != null && businessObject != null)
			{
				if (listingComponents.getListingSections().get(0)
						.getBusinessObject().getBusinessObjType() != BusinessObjectType.Artists) {
					GaanaApplication
							.getInstance()
							.setCurrentBusObjInListView(
									listingView.getListingButton()
											.getBusinessObject()); 
				}
			}

			// A View can have only one parent, and adding one that still has a parent throws
			// IllegalStateException, so the cached tree is detached first.
			if (rootView.getParent() != null)
				((ViewGroup) rootView.getParent()).removeView(rootView);
		}

		// Runs on every onCreateView: ads are off for this screen and the interstitial-shown flag
		// is reset.
		setAdsEnabled(false);
		LotameManager.getInstance().setInterstitialAdShownFlag(false);
		return rootView;
	}

	@Override
	public void addHeaderView(LinearLayout topLayout) {
		// Assigns actionBar, which updateFavoriteIcon and onResume use later.
		actionBar = new ItemListActionBar(activityContext).getPopulatedView();
		topLayout.addView(actionBar);
		super.addHeaderView(topLayout);
	}
	
	@Override
	public void onDataRefresh()
	{	
		// Can be called before createListView has run or before the adapter exists, so both are
		// checked.
		if(listingView != null && listingView.getListAdapter() != null)
		{		
			listingView.getListAdapter().notifyDataSetChanged();
		}		
	}

	public void updateFavoriteIcon() {
		// The filled icon depends only on whether the bookmark list has any entries at all, not on
		// whether this item is in it.
		if (!BookmarkManager.getInstance(activityContext).getBookmarksList()
				.isEmpty()) {
			((ImageView) actionBar
					.findViewById(R.id.ic_action_unfavorite))
					.setImageResource(R.drawable.ic_action_favorite);
		} else {
			((ImageView) actionBar
					.findViewById(R.id.ic_action_unfavorite))
					.setImageResource(R.drawable.fav_celldrag);
		}
	}

	@Override
	public void onPause() {
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onPause();
	}

	@Override
	public void onResume() {
		// The screen is kept on while this listing shows; onPause clears the flag.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// First block titles actionBarView and the host activity; the second titles actionBar and
		// hides its image.
		if (!titleApplied && businessObject != null) {
			((TextView) actionBarView.findViewById(R.id.actionBar_title))
					.setText(businessObject.getName());
			((TextView) actionBarView.findViewById(R.id.actionBar_title))
					.setSelected(true);
			((GaanaActivity) activityContext).title = businessObject.getName();
		}
		if (!titleApplied && businessObject != null) {
			((TextView) actionBar.findViewById(R.id.actionBar_title))
					.setText(businessObject.getName());
			((TextView) actionBar.findViewById(R.id.actionBar_title))
					.setSelected(true);
			actionBar.findViewById(R.id.actionBar_image).setVisibility(View.GONE);
		}

		showInterstitialAd();
		updateFavoriteIcon();			

		// While media plays, the current track is stored on the singleton and the rows are redrawn
		// so they can reflect it.
		if (GaanaPlayer.isCurrentMediaPlaying()) {
			PlayerTrack currentPlayerTrack = PlayerManager.getInstance(
					activityContext).getTrack(PlaySequenceType.CURRENT);
			GaanaApplication.getInstance().setCurrentTrack(currentPlayerTrack);

			onDataRefresh();
		}

		super.onResume();
	}

	/**
	 * Adds an empty vertical layout as a non-selectable header (null data, isSelectable false) and
	 * turns off pull-to-refresh.
	 */
	public void addListHeader() {
		LinearLayout footer = new LinearLayout(activityContext);
		footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		footer.setOrientation(LinearLayout.VERTICAL);
		ImageView view = new ImageView(activityContext);
		int adViewMaxHeight = getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_default_height)+
		                      getResources().getDimensionPixelOffset(R.dimen.ad_header_height_dip);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				adViewMaxHeight + getResources().getDimensionPixelSize(R.dimen.grid_two_line_bar_height)));
		view.setVisibility(View.INVISIBLE);
		view.setBackgroundColor(activityContext.getResources().getColor(
				R.color.gaana_grey));
		listingView.getCustomListView().addHeaderView(footer, null, false);

		listingView.pullToRefreshlistView.setMode(Mode.DISABLED);
	}
	

}
