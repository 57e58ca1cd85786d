/*
 * Creates and fills the view holders of a recycler grid, picking the holder by the adapter's view
 * type: a loading row, an ad slot, a more-playlists cell, or a playlist tile for any other type. A
 * tile binds a DiscoverTag's name, favourite count and artwork, and sends taps on its play icon
 * and on the tile itself to onTagClicked. The more cell sends taps to a StoreLinkClickListener.
 */
package com.tortavo.gaana.view.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.DiscoverTags.DiscoverTag;
import com.tortavo.gaana.adapter.GaanaRecyclerAdapter;
import com.tortavo.gaana.adapter.viewholder.DFPAddViewHolder;
import com.tortavo.gaana.adapter.viewholder.LoadMoreProgressViewHolder;
import com.tortavo.gaana.adapter.viewholder.MorePlaylistViewHolder;
import com.tortavo.gaana.adapter.viewholder.PlaylistViewHolder;

/**
 * Makes and binds the rows of the home grid: the tiles, the loader, the ad slot and the "more
 * playlists" cell.
 */
public class PlaylistItemView extends DiscoverItemView {

	/**
	 * The feed is not kept and no fragment is passed, so mFragment stays null here.
	 */
	public PlaylistItemView(Context context, BusinessObject feed) {
		super(context, null);
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
		case GaanaRecyclerAdapter.VIEW_TYPES.Loader:
			return new LoadMoreProgressViewHolder(mInflater.inflate(R.layout.list_loading_row, parent, false));
		case GaanaRecyclerAdapter.VIEW_TYPES.Add:
			return new DFPAddViewHolder(mInflater.inflate(R.layout.grid_item_ad, parent, false));
		case GaanaRecyclerAdapter.VIEW_TYPES.GetMorePLItem:
			return new MorePlaylistViewHolder(mInflater.inflate(R.layout.grid_item_more_playlists, parent, false));
		// Any view type not matched above, including an unknown one, gets a playlist tile.
		default:
			return new PlaylistViewHolder(mInflater.inflate(R.layout.grid_item_playlist, parent, false));
		}
	}

	public View getPopulatedView(int position, RecyclerView.ViewHolder holder, ViewGroup parent, final BusinessObject item,
			boolean flag) {
		if (holder instanceof PlaylistViewHolder) {
			final PlaylistViewHolder tile = (PlaylistViewHolder) holder;
			// The cast requires tiles, and the more cell too, to be bound with DiscoverTag items.
			final DiscoverTag tag = (DiscoverTag) item;
			tile.playlistName.setText(tag.getName());
			// For example, a count of 25 shows as "25 favorites".
			tile.favoriteCount.setText(tag.getFavoriteCount() + " favorites");
			tile.thumbnailImage.bindImage(tag.getArtwork());
			// The play icon and the tile pass different views, so onTagClicked gets a different
			// view id from each, and that id decides what follows the fetch.
			tile.playIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onTagClicked(v, tag);
				}
			});
			tile.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onTagClicked(v, tag);
				}
			});
		} else if (holder instanceof DFPAddViewHolder) {
			((DFPAddViewHolder) holder).dfpAdViewItem.initiateAd("GRID_AD_UNIT_ID_PLACEHOLDER", 0, "grid_ad_" + position,
					holder.itemView);
		} else if (holder instanceof MorePlaylistViewHolder) {
			DiscoverTag tag = (DiscoverTag) item;
			MorePlaylistViewHolder more = (MorePlaylistViewHolder) holder;
			more.thumbnailImage.bindImage(tag.getArtwork());
			// The image and the whole cell each get their own listener for the same tag.
			more.thumbnailImage.setOnClickListener(new StoreLinkClickListener(this, tag));
			more.itemView.setOnClickListener(new StoreLinkClickListener(this, tag));
		}
		// Holders of any other class are returned unbound.
		return holder.itemView;
	}
}
