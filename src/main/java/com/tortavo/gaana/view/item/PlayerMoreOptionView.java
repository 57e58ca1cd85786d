/*
 * Builds the player's extra-options panel and handles taps on it: favoriting or unfavoriting the
 * current track, sharing it, listing the play queue, and toggling shuffle and repeat. getView
 * inflates the panel into mView and caches its icons and labels, so onClick, showFavorite and
 * updatePlayerQueueOption need getView to have run. Each tap stores the current track in
 * playerTrack, which a later getView reads to decide whether to show the favorite row. Shuffle and
 * repeat states live as 0 or 1 tags on their rows and index the drawable and color arrays. The
 * context must be a GaanaActivity, as it is cast to one throughout.
 */
package com.tortavo.gaana.view.item;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.Tracks.Track;
import com.tortavo.fragments.HomeFragment;
import com.tortavo.fragments.ItemListingFragment;
import com.tortavo.fragments.NewItemListingFragment;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.managers.BookmarkManager;
import com.tortavo.managers.PlayerManager;
import com.tortavo.managers.PlayerManager.PlaySequenceType;
import com.tortavo.managers.UserManager;
import com.tortavo.models.ListingComponents;
import com.tortavo.models.ListingSection;
import com.tortavo.models.PlayerTrack;
import com.tortavo.utilities.Util;

import java.util.ArrayList;

public class PlayerMoreOptionView implements OnClickListener {

	private View mView = null;
	private Context mContext = null;
	private ImageView imgPlayerShuffle;
	private TextView shuffleTextView;
	private ImageView imgPlayerRepeat;
	private TextView repeatTextView;
	/**
	 * Null until the first tap, so a panel built before any tap always shows the favorite row.
	 */
	private PlayerTrack playerTrack;
	private LayoutInflater mLayoutInflater;
	/**
	 * Index 0 is the off icon and 1 the on icon; the state held in the row's tag is the index.
	 */
	private int[] shuffleDrawableIds = { R.drawable.ic_action_shuffle,
			R.drawable.ic_action_shuffle_active };
	private int[] repeatDrawableIds = { R.drawable.ic_action_repeat,
			R.drawable.ic_action_repeat_active };

	/**
	 * Label colors, indexed by the same 0 or 1 state as the icon arrays and parsed with
	 * Color.parseColor.
	 */
	private String[] textColors = { "#ffffff", "#ff3c00" };

	public PlayerMoreOptionView(Context mContext) {

		this.mContext = mContext;
		this.mLayoutInflater = LayoutInflater.from(mContext);

	}

	/**
	 * Builds a one-section listing of every queued track, marks the track whose business object id
	 * matches the current one as playing, and shows it in an ItemListingFragment.
	 */
	private void populateNowPlaying() {
		PlayerManager mPlayerManager = PlayerManager.getInstance(mContext);
		int currentTrackIndex = PlayerManager.getInstance(mContext)
				.getCurrentTrackIndex();
		// If no track is found at the current index, getTrack throws NullPointerException here,
		// which onClick turns into the "Nothing in queue" toast.
		Track currentTrack = PlayerManager.getInstance(mContext)
				.getTrackByIndex(currentTrackIndex).getTrack();

		ListingComponents listingComponents = new ListingComponents();
		listingComponents.setTitle(null);
		listingComponents.setHeading("Player Queue");
		listingComponents.setShowHeader(false);
		ArrayList<ListingSection> sections = new ArrayList<ListingSection>();
		ListingSection section = new ListingSection();
		section.setItemViewName(Constants.getSongsItemViewName());
		ArrayList<PlayerTrack> originalList = mPlayerManager
				.getArrayListTracks();
		ArrayList<BusinessObject> items = new ArrayList<BusinessObject>();

		// The playing flag is rewritten on every track, so a flag left from an earlier queue view
		// is cleared on tracks that no longer match.
		for (int i = 0; i < originalList.size(); i++) {
			Track item = originalList.get(i).getTrack();
			if (item.getBusinessObjId() == currentTrack.getBusinessObjId()) {
				item.setIsPlaying(true);
			} else {
				item.setIsPlaying(false);
			}
			items.add(item);

		}

		section.setItems(items);

		sections.add(section);
		listingComponents.setListingSections(sections);

		// The listing reaches the fragment through the application object; the bundle carries only
		// the heading.
		GaanaApplication.getInstance().setListingComponents(listingComponents);

		Bundle mBndlToSend = new Bundle();
		mBndlToSend.putString(Constants.ITEM_LISTING_HEADING, "Player Queue");

		ItemListingFragment mItemListingFragment = new ItemListingFragment();

		mItemListingFragment.setArguments(mBndlToSend);
		((GaanaActivity) mContext).displayFragment(mItemListingFragment);
	}

	private void repeatTracks(View v) {

		// The tag flips between 0 and 1: a tag of 0 becomes 1, giving the active icon, the second
		// color and repeat-all on, while a tag of 1 becomes 0 and turns repeat-all off.
		int current = Integer.parseInt(v.getTag().toString());
		if (current == 1) {
			current = 0;
		} else {
			current = current + 1;
		}
		// Writing the new state back to the row makes the next tap toggle from it.
		mView.findViewById(R.id.playerRepeatView).setTag(current);
		imgPlayerRepeat.setImageResource(repeatDrawableIds[current]);
		repeatTextView.setTextColor(Color.parseColor(textColors[current]));
		switch (current) {
		case 0:
			PlayerManager.getInstance(mContext).setRepeatAllStatus(false);
			break;

		case 1:
			PlayerManager.getInstance(mContext).setRepeatAllStatus(true);
			break;
		case 2:
			PlayerManager.getInstance(mContext).setRepeatStatus(true);
			break;
		}
		((GaanaActivity) mContext).showHideplayerMoreView(false);
	}

	private void setUpdateShuffle(View v) {
		// Same flip as for repeat: a tag of 1 becomes 0 and shuffle turns off, a tag of 0 becomes
		// 1 and shuffle turns on.
		int current = Integer.parseInt(v.getTag().toString());
		if (current == 1) {
			current = 0;
		} else {
			current = current + 1;
		}
		imgPlayerShuffle.setImageResource(shuffleDrawableIds[current]);
		mView.findViewById(R.id.playerShuffleView).setTag(current);
		shuffleTextView.setTextColor(Color.parseColor(textColors[current]));
		switch (current) {
		case 0:
			PlayerManager.getInstance(mContext).setShuffleStatus(false);
			break;

		case 1:
			PlayerManager.getInstance(mContext).setShuffleStatus(true);
			break;
		}
		((GaanaActivity) mContext).showHideplayerMoreView(false);
	}

	/**
	 * Inflates a fresh panel each call; shuffle and repeat show the player's current state.
	 */
	public View getView() {
		// Each call replaces mView and the cached views, so later clicks and the show or update
		// methods act on the newest panel.
		mView = mLayoutInflater.inflate(R.layout.playermoreview1, null);

		// When the current track is already bookmarked, the whole favorite row and its divider
		// view1 are hidden; the label is set but stays hidden.
		if (playerTrack != null
				&& BookmarkManager.getInstance(mContext).isBookmarked(
						playerTrack.getTrack())) {
			((TextView) mView.findViewById(R.id.tvPlayerInfoFav))
					.setText("Unfavorite");

			mView.findViewById(R.id.tvPlayerInfoFav).setVisibility(View.GONE);

			mView.findViewById(R.id.playerFavoriteView).setVisibility(
					View.GONE);
			mView.findViewById(R.id.playerFavView).setVisibility(View.GONE);
			mView.findViewById(R.id.view1).setVisibility(View.GONE);

		} else {
			((TextView) mView.findViewById(R.id.tvPlayerInfoFav))
					.setText("Favorite");
			mView.findViewById(R.id.tvPlayerInfoFav).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.playerFavoriteView).setVisibility(
					View.VISIBLE);
			mView.findViewById(R.id.playerFavView).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
		}
		// The player's booleans become 0 or 1 so they can index the arrays; the repeat state
		// reflects only repeat-all.
		int shuffleState = PlayerManager.getInstance(mContext).getShuffleStatus() ? 1 : 0;
		int repeatState = PlayerManager.getInstance(mContext).getRepeatAllStatus() ? 1 : 0;
		imgPlayerShuffle = (ImageView) mView.findViewById(R.id.player_shuffle);
		imgPlayerShuffle.setImageResource(shuffleDrawableIds[shuffleState]);
		// The toggles read the tag on the row views, not this one on the image.
		imgPlayerShuffle.setTag(0);
		shuffleTextView = (TextView) mView.findViewById(R.id.playerShuffle);
		shuffleTextView.setTextColor(Color.parseColor(textColors[shuffleState]));

		imgPlayerRepeat = (ImageView) mView.findViewById(R.id.player_repeat);

		imgPlayerRepeat.setImageResource(repeatDrawableIds[repeatState]);

		repeatTextView = (TextView) mView.findViewById(R.id.playerRepeat);
		repeatTextView.setTextColor(Color.parseColor(textColors[repeatState]));

		mView.findViewById(R.id.playerFavoriteView).setOnClickListener(this);

		mView.findViewById(R.id.playerShareView).setOnClickListener(this);
		mView.findViewById(R.id.playerQueueView).setOnClickListener(this);
		mView.findViewById(R.id.playerShuffleView).setOnClickListener(this);
		// The tags hold the states as integers, which the toggle handlers parse.
		mView.findViewById(R.id.playerShuffleView).setTag(shuffleState);
		mView.findViewById(R.id.playerRepeatView).setOnClickListener(this);
		mView.findViewById(R.id.playerRepeatView).setTag(repeatState);

		Util.applyFont(mContext, mView, Constants.GAANA_FONT_FAMILY);

		return mView;

	}

	/**
	 * Called when a view has been clicked.
	 * 
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public void onClick(View v) {

		try {

			// Refreshed on every tap; if there is no current track, the later getTrack calls on it
			// throw NullPointerException, which is caught below.
			playerTrack = PlayerManager.getInstance(mContext).getTrack(
					PlaySequenceType.CURRENT);

			switch (v.getId()) {
			case R.id.playerFavoriteView:

				boolean isBookmarked = BookmarkManager.getInstance(mContext)
						.isBookmarked(playerTrack.getTrack());

				if (isBookmarked) {
					BookmarkManager.getInstance(mContext).deleteBookmark(
							playerTrack.getTrack());
					((TextView) mView.findViewById(R.id.tvPlayerInfoFav))
							.setText("favorite");
					mView.findViewById(R.id.tvPlayerInfoFav).setVisibility(
							View.VISIBLE);
					mView.findViewById(R.id.playerFavView).setVisibility(
							View.VISIBLE);
					mView.findViewById(R.id.playerFavoriteView).setVisibility(
							View.VISIBLE);
					mView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
				} else {

					// Before the first bookmark is added, a visible HomeFragment is told to update
					// its favorite icon.
					if (BookmarkManager.getInstance(mContext).getBookmarksList().isEmpty() && ((GaanaActivity) mContext).getCurrentFragment() instanceof HomeFragment) {
						((HomeFragment) ((GaanaActivity) mContext).getCurrentFragment()).updateFavoriteIcon();
					}

					if (((GaanaActivity) mContext).getCurrentFragment() instanceof NewItemListingFragment) {
						
					}

					BookmarkManager.getInstance(mContext).addBookmark(
							playerTrack.getTrack());

					((TextView) mView.findViewById(R.id.tvPlayerInfoFav))
							.setText("unfavorite");
					mView.findViewById(R.id.tvPlayerInfoFav).setVisibility(
							View.GONE);
					mView.findViewById(R.id.playerFavView).setVisibility(
							View.GONE);
					mView.findViewById(R.id.playerFavoriteView).setVisibility(
							View.GONE);
					mView.findViewById(R.id.view1).setVisibility(View.GONE);
				}
				((GaanaActivity) mContext).showHideplayerMoreView(false);

				// Listing fragments are refreshed so their content follows the changed bookmark; a
				// NewItemListingFragment also updates its favorite icon first.
				if (((GaanaActivity) mContext).getCurrentFragment() instanceof NewItemListingFragment
						|| ((GaanaActivity) mContext).getCurrentFragment() instanceof ItemListingFragment) {
					if (((GaanaActivity) mContext).getCurrentFragment() instanceof NewItemListingFragment) {
						((NewItemListingFragment) ((GaanaActivity) mContext).getCurrentFragment()).updateFavoriteIcon();
					}

					((GaanaActivity) mContext).getCurrentFragment()
							.onDataRefresh();
				}

				break;

			case R.id.playerShareView:

				UserManager.getInstance().share(mContext,
						playerTrack.getTrack());
				((GaanaActivity) mContext).showHideplayerMoreView(false);
				break;

			// Unlike the other rows, this branch does not call showHideplayerMoreView.
			case R.id.playerQueueView:
				populateNowPlaying();
				break;

			case R.id.playerShuffleView:
				setUpdateShuffle(v);

				break;
			case R.id.playerRepeatView:
				repeatTracks(v);
				break;
			default:
				break;
			}
		} catch (NullPointerException ne) {
			// Only a NullPointerException from the queue row shows a toast; other failures, from
			// any row, are dropped without notice.
			if (v.getId() == R.id.playerQueueView) {
				Toast.makeText(mContext, "Nothing in queue", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * hide true turns the favorite row into unfavorite; false shows favorite. Requires getView
	 * to have run first.
	 */
	public void showFavorite(boolean hide) {
		// Both branches make the four favorite views visible; only the label text differs.
		if (hide) {
			((TextView) mView.findViewById(R.id.tvPlayerInfoFav))
					.setText("unfavorite");
			mView.findViewById(R.id.tvPlayerInfoFav).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.playerFavoriteView).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.playerFavView).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.view1).setVisibility(View.VISIBLE);

		} else {
			((TextView) mView.findViewById(R.id.tvPlayerInfoFav))
					.setText("favorite");
			mView.findViewById(R.id.tvPlayerInfoFav).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.playerFavoriteView).setVisibility(
					View.VISIBLE);
			mView.findViewById(R.id.playerFavView).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.view1).setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Requires getView first. Hiding touches only the queue row and divider view3, while showing
	 * also makes view2, player_queue and playerqueue visible.
	 */
	public void updatePlayerQueueOption(boolean hide) {

		if (hide) {
			mView.findViewById(R.id.playerQueueView).setVisibility(View.GONE);

			mView.findViewById(R.id.view3).setVisibility(View.GONE);

		} else {
			mView.findViewById(R.id.view2).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.player_queue).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.playerqueue).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.playerQueueView).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.view3).setVisibility(View.VISIBLE);
		}
	}

}
