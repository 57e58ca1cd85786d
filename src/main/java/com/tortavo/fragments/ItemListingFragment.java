/*
 * Shows one listing section from the ListingComponents held by the application object. It places a
 * list view above a notification layout, under an action bar header. onCreateView builds the
 * layout through the base helper. It takes the favorites flag from the arguments and validates the
 * components, showing a toast and no list when they are invalid outside test mode. onResume sets
 * the title from the heading argument, hides the favorite icon and shows an interstitial; while
 * media is playing it also stores the current track and refreshes the list. In favorites mode, a
 * data refresh reloads the bookmark list into the first section.
 */
package com.tortavo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.quanemex.player.GaanaPlayer;
import com.tortavo.gaana.actionbar.ItemListActionBar;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.gaana.view.CustomListView;
import com.tortavo.managers.BookmarkManager;
import com.tortavo.managers.PlayerManager;
import com.tortavo.models.ListingComponents;
import com.tortavo.models.PlayerTrack;

import java.util.ArrayList;
import java.util.Locale;

public class ItemListingFragment extends BaseGaanaFragment implements
        View.OnClickListener {
    /**
     * Holds the notification layout; setupListView inserts the list at index 0, above it.
     */
    private LinearLayout listContainer;
    private View actionBarView;

    public CustomListView listView;
    /**
     * Read from the TORTAVO_FAVORITE_TRACK_LISTING argument; when true, onDataRefresh reloads
     * bookmarks instead of only notifying the adapter.
     */
    boolean isFavoriteListing = false;

    private String headingText;
    /**
     * Fetched from the application only while null, so it survives a recreated view of the same
     * instance.
     */
    private ListingComponents listingComponents = null;

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Example: null components, or components with a null title, give false; anything else gives
     * true.
     */
    private Boolean hasValidComponents(ListingComponents listingComponents) {
        Boolean isValid = true;
        if (listingComponents == null) {
            isValid = false;
        } else if (listingComponents.getTitle() == null) {
            isValid = false;
        } else
            isValid = true;
        return isValid;
    }

    /**
     * Only the first listing section is shown, and get(0) throws when there are no sections.
     */
    private void setupListView() {
        listView = new CustomListView(getActivity(), this);
        listView.setUpdateListView(listingComponents.getListingSections().get(0));
        listContainer.addView(listView.getListView(), 0);
    }

    @Override
    public String getAdUnitId() {
        return "OTHERS_AD_UNIT_ID_PLACEHOLDER";
    }

    @Override
    public void addHeaderView(LinearLayout fragmentContainer) {
        // Called by inflateListLayout; onResume later finds the title and favorite icon in this
        // stored view.
        actionBarView = new ItemListActionBar(activityContext).getPopulatedView();
        fragmentContainer.addView(actionBarView);
        super.addHeaderView(fragmentContainer);

    }

    @Override
    public void onDataRefresh() {
        // Assumes listingComponents and listView exist; it replaces the first section's items with
        // the bookmarks and rebinds the list.
        if (this.isFavoriteListing) {
            final ArrayList<BusinessObject> arrListGaanaTracks = BookmarkManager
                    .getInstance(activityContext).getBookmarksList();
            this.listingComponents.getListingSections().get(0).setItems(arrListGaanaTracks);
            listView.setUpdateListView(listingComponents.getListingSections().get(0));

        } else if (listView != null && listView.getListAdapter() != null) {
            listView.getListAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public String getFavoriteTitle() {
        return headingText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View cachedRootView = super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflateListLayout(R.layout.item_listing, cachedRootView);
        listContainer = (LinearLayout) contentView.findViewById(R.id.llParentListing);
        // Inflated with no parent, then added to listContainer as its first child, until
        // setupListView inserts the list before it.
        LinearLayout listing = (LinearLayout) this.inflater.inflate(R.layout.home_notification_listing, null);
        listContainer.addView(listing);
        View actionBar = this.inflater.inflate(R.layout.actionbar_layout, null);
        View headingBF = actionBar.findViewById(R.id.backGroundView);
        headingBF.setOnClickListener(new ItemListingBackListener(this));
        if (getArguments() != null) {
            // Defaults to false when the argument is missing.
            isFavoriteListing = getArguments().getBoolean("TORTAVO_FAVORITE_TRACK_LISTING", false);
        }

        if (listingComponents == null) {
            listingComponents = GaanaApplication.getInstance().getListingComponents();
            // Its result is discarded.
            if (getArguments() != null) getArguments().getBoolean("is_private", false);
        }

        // The host title is set only when components exist; onResume may replace it with the
        // heading argument.
        if (listingComponents != null) {
            ((GaanaActivity) activityContext).title = listingComponents.getTitle();
        }

        // In test mode the validity check runs without showing a toast, and setupListView still
        // runs.
        if (Constants.isTesting) {
            hasValidComponents(listingComponents);
        } else {
            // Invalid components show the toast and no list.
            if (!hasValidComponents(listingComponents)) {
                Toast.makeText(activityContext, "We are unable to process your request. Please try later", Toast.LENGTH_SHORT).show();
                return cachedRootView;
            }
        }
        // In test mode this runs even for invalid components, so null components or an empty
        // section list can throw here.
        setupListView();
        return cachedRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // super runs first, so the host activity is told about the fragment before the title and
        // heading change.
        super.onResume();
        if (getArguments() != null) {
            headingText = getArguments().getString(
                    Constants.ITEM_LISTING_HEADING);
            // actionBarView is set in addHeaderView during onCreateView, so it exists by
            // onResume.
            View headingBF = actionBarView.findViewById(R.id.ic_action_unfavorite);
            headingBF.setVisibility(View.INVISIBLE);
            String headingText1 = headingText;
            // If the arguments lack ITEM_LISTING_HEADING, headingText is null and toLowerCase
            // throws NullPointerException. The English locale keeps the lowercasing the same on
            // every device locale.
            headingText1 = headingText1.toLowerCase(Locale.ENGLISH);
            ((GaanaActivity) activityContext).title = headingText1;
            TextView actionBarTitle = (TextView) actionBarView.findViewById(R.id.actionBar_title);
            // The action bar shows the heading in its original case; only the activity title is
            // lowercased.
            actionBarTitle.setText(headingText);
        }

        // Hidden again whether or not there are arguments, so the icon stays hidden on every
        // resume.
        View headingBF = actionBarView.findViewById(R.id.ic_action_unfavorite);
        headingBF.setVisibility(View.INVISIBLE);
        showInterstitialAd();
        // While media plays, the current track is stored on the application and the list is
        // refreshed, so the rows can redraw against it.
        if (GaanaPlayer.isCurrentMediaPlaying()) {
            PlayerTrack playTrack = PlayerManager.getInstance(activityContext).getTrack(
                    PlayerManager.PlaySequenceType.CURRENT);
            GaanaApplication.getInstance().setCurrentTrack(playTrack);
            onDataRefresh();
        }
    }
}
