/*
 * Wraps a GaanaListView so that a listing section shows as a pull-to-refresh list. The constructor
 * builds the list, hides its swipe layout and sizes it. setUpdateListView then loads a section's
 * items as the grid content and registers a row callback that has GaanaListView draw each row.
 * ListingButton keeps the items of the last section loaded.
 */
package com.tortavo.gaana.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.tortavo.fragments.BaseGaanaFragment;
import com.tortavo.gaana.adapter.GaanaViewAdapter;
import com.tortavo.models.ListingSection;

import java.util.ArrayList;

/**
 * A pull-to-refresh list of a listing section's items, one row each, drawn by the view class
 * that the section names.
 */
public class CustomListView {

	public PullToRefreshListView pullToRefreshlistView;
	private final Context mContext;
	private final GaanaListView mGaanaListView;
	private ListingButton mListingButton;

	public CustomListView(Context context, BaseGaanaFragment fragment) {
		mContext = context;
		mGaanaListView = new GaanaListView(context, fragment);
		pullToRefreshlistView = mGaanaListView.getRefreshableView();
		mGaanaListView.getPopulatedView().findViewById(R.id.swipe_layout).setVisibility(View.GONE);
		// Height 0 with weight 1 makes the list take the space left over in a vertical
		// LinearLayout parent.
		pullToRefreshlistView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	// Builds the list, or rebuilds it in place on a later call.
	@SuppressWarnings("unchecked")
	public void setUpdateListView(ListingSection section) {
		// A section with no items becomes an empty list instead of failing on null.
		ArrayList<?> items = section.getItems() != null ? section.getItems() : new ArrayList<BusinessObject>();
		BusinessObject rows = new BusinessObject();
		// Unchecked cast: the items are taken to be BusinessObjects, and the rows object carries
		// them into the grid content.
		rows.setArrListBusinessObj((ArrayList<BusinessObject>) items);
		// Replaced on each call, so the button always acts on the latest section's items.
		mListingButton = new ListingButton(items);
		mGaanaListView.addGridViewContent(rows, section.getItemViewName(), 1, 0, false);
		// The item count given here sets how many rows are drawn, one for each item.
		mGaanaListView.setAdapterParams(mContext, 1, items.size(), new GaanaViewAdapter.OnGetViewCalledListener() {
			@Override
			public View onGetViewCalled(int position, View convertView, ViewGroup parent, Boolean isScrolling) {
				// Each row is drawn by GaanaListView from the content added above.
				return mGaanaListView.getPopulatedGridRowView(position, convertView, parent, isScrolling);
			}

			@Override
			public int getItemViewType(int position) {
				// Every row reports view type 0, so all rows share one pool of recycled views.
				return 0;
			}
		});
	}

	public View getListView() {
		return mGaanaListView.getPopulatedView();
	}

	public ListView getCustomListView() {
		return mGaanaListView.getListView();
	}

	public GaanaViewAdapter getListAdapter() {
		return mGaanaListView.getListAdapter();
	}

	public ListingButton getListingButton() {
		return mListingButton;
	}

	/**
	 * The listing's button: what it acts on is the listed items.
	 */
	public static class ListingButton {
		private final ArrayList<?> businessObject;

		ListingButton(ArrayList<?> businessObject) {
			this.businessObject = businessObject;
		}

		public ArrayList<?> getBusinessObject() {
			return businessObject;
		}
	}
}
