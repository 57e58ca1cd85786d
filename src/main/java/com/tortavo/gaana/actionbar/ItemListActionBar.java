/*
 * Builds the action bar for listing screens and handles clicks on its background view, settings
 * icon and favourites icon. getPopulatedView inflates the listing layout and registers this object
 * as the click listener for all three views. It also picks the favourites icon image by whether
 * any bookmarks exist and applies the app font. Favourites and settings clicks open the same
 * screens as the home action bar, while a background click runs the activity's back handling. The
 * context must be a GaanaActivity for every click path.
 */
package com.tortavo.gaana.actionbar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quanemex.hindibhajan.R;
import com.tortavo.fragments.ItemListingFragment;
import com.tortavo.fragments.SettingFragment;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.managers.BookmarkManager;
import com.tortavo.models.ListingComponents;
import com.tortavo.models.ListingSection;
import com.tortavo.utilities.Util;

import java.util.ArrayList;

public class ItemListActionBar implements View.OnClickListener {
	private LayoutInflater mLayoutInflater;
	private Context mContext;

	public ItemListActionBar(Context context) {
		mContext = context;

		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public View getPopulatedView() {
		View actionBarView = mLayoutInflater.inflate(R.layout.actionbar_listing_layout, null);
		actionBarView.findViewById(R.id.backGroundView).setOnClickListener(this);
		actionBarView.findViewById(R.id.ic_action_setting).setOnClickListener(this);
		actionBarView.findViewById(R.id.ic_action_unfavorite).setOnClickListener(this);
		// The icon image is chosen once, when the view is built, from the bookmark list at that
		// moment; a non-empty list shows ic_action_favorite and an empty one shows fav_celldrag.
		if (!BookmarkManager.getInstance(mContext).getBookmarksList().isEmpty()) {
			((ImageView) actionBarView.findViewById(R.id.ic_action_unfavorite)).setImageResource(R.drawable.ic_action_favorite);
		} else {
			((ImageView) actionBarView.findViewById(R.id.ic_action_unfavorite)).setImageResource(R.drawable.fav_celldrag);
		}
		Util.applyFont(mContext, actionBarView, Constants.GAANA_FONT_FAMILY);
		return actionBarView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_action_unfavorite:
			// An empty bookmark list makes this click a no-op, even though the icon stays
			// clickable and shows the empty-state image.
			if (!BookmarkManager.getInstance(mContext).getBookmarksList().isEmpty()) {
				if (((GaanaActivity) mContext).playerMoreOptionLayout.getVisibility() == View.VISIBLE) {
					((GaanaActivity) mContext).playerMoreOptionLayout.setVisibility(View.GONE);
				}
				ListingComponents objListComp = new ListingComponents();
				objListComp.setParentId(null);
				objListComp.setTitle("Player Queue");
				objListComp.setShowHeader(false);

				ArrayList<ListingSection> mArrListListingSection = new ArrayList<ListingSection>();
				ListingSection objListSection = new ListingSection();
				objListSection.setItemViewName(Constants.getSongsItemViewName());
				objListSection.setItems(BookmarkManager.getInstance(mContext).getBookmarksList());
				mArrListListingSection.add(objListSection);
				objListComp.setListingSections(mArrListListingSection);

				GaanaApplication.getInstance().setListingComponents(objListComp);
				Bundle bundle = new Bundle();
				bundle.putBoolean("TORTAVO_FAVORITE_TRACK_LISTING", true);
				// The heading comes from the favourites string resource, while the listing title
				// set above stays "Player Queue".
				bundle.putString(Constants.ITEM_LISTING_HEADING, mContext.getResources().getString(R.string.favorites));
				ItemListingFragment songOptionFragment = new ItemListingFragment();
				songOptionFragment.setArguments(bundle);
				((GaanaActivity) mContext).displayFragment(songOptionFragment);
			}
			break;
		case R.id.ic_action_setting:
			SettingFragment settingFragment = new SettingFragment();
			((GaanaActivity) mContext).displayFragment(settingFragment);
			break;
		// The background view doubles as the back control for listing screens.
		case R.id.backGroundView:
			((GaanaActivity) mContext).onBackPressedHandling();
			break;
		}
	}
}
