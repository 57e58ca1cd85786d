/*
 * Handles the result of a discover tag's feed fetch. Depending on which view started it, the first
 * returned item is fetched again for shuffle play or for a listing, or the progress dialog is
 * simply hidden.
 */
package com.tortavo.gaana.view.item;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.services.FeedRetrievalListener;

class DiscoverTagCallback implements FeedRetrievalListener {
  private final int viewId;
  private final DiscoverItemView discoverItemView;

  DiscoverTagCallback(final DiscoverItemView discoverItemView, final int viewId) {

    this.discoverItemView = discoverItemView;
    this.viewId = viewId;
  }

  @Override
  public void onRetreivalComplete(final BusinessObject businessObject) {

    // A null result, a null list or an empty list only hides the progress dialog.
    if (businessObject == null
        || businessObject.getArrListBusinessObj() == null
        || businessObject.getArrListBusinessObj().size() <= 0) {
      ((BaseActivity) this.discoverItemView.mContext).hideProgressDialog();
      return;
    }

    // Only the first item of the list is used; any further items are ignored.
    final BusinessObject bo = (BusinessObject) businessObject.getArrListBusinessObj().get(0);

    // viewId comes from construction and picks which of the item view's callbacks receives the
    // second fetch; both play ids share the shuffle path.
    switch (viewId) {
      case R.id.grid_item_image_play:
      case R.id.discoverTagplay: {
        this.discoverItemView.retrieveFeed(bo, this.discoverItemView.onBusinessObjectRetrievedForShuffle);
        break;
      }

      case R.id.itemView: {
        this.discoverItemView.retrieveFeed(bo, this.discoverItemView.onBusinessObjectRetrievedForListing);
        break;
      }

      // The favorite tap needs no second fetch, so only the dialog is closed; an id matching no
      // case does nothing.
      case R.id.grid_item_image_favorite: {

        ((BaseActivity) this.discoverItemView.mContext).hideProgressDialog();
        break;
      }
    }
  }

}
