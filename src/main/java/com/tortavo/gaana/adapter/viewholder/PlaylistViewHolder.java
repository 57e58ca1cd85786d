/*
 * Looks up a grid row's thumbnail, name text, count text, icons and container once per
 * RecyclerView holder, so binding code can reuse the references. The thumbnail gets the
 * album-artwork placeholder at construction.
 */
package com.tortavo.gaana.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.view.item.SquareDfpAdViewItem;
import com.tortavo.gaana.view.item.SquareImageView;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {

    public TextView playlistName;
    /**
     * Not assigned in the constructor, so it stays null unless set from outside.
     */
    public TextView albumName;
    public SquareImageView thumbnailImage;
    public TextView favoriteCount;

    public ImageView playlistIcon;
    public ImageView playIcon;
    public RelativeLayout itemView;
    /**
     * Not assigned in the constructor either; it is null until some caller sets it.
     */
    public SquareDfpAdViewItem dfpAdViewItem;

    public PlaylistViewHolder(View view) {

        super(view);
        thumbnailImage = (SquareImageView) view.findViewById(R.id.grid_item_image_thumb);
        thumbnailImage.setBitmapToImageView(R.drawable.placeholder_album_artwork);
        playlistName = (TextView) view.findViewById(R.id.grid_item_tv_name);
        // The view under grid_item_album_name is stored as favoriteCount, not albumName.
        favoriteCount =(TextView) view.findViewById(R.id.grid_item_album_name);
        playlistIcon = (ImageView) view.findViewById(R.id.grid_item_image_playlist);
        playIcon = (ImageView) view.findViewById(R.id.grid_item_image_play);
        // This field hides RecyclerView.ViewHolder's own itemView, which holds the whole row; this
        // one holds only the RelativeLayout inside it.
        itemView = (RelativeLayout) view.findViewById(R.id.itemView);
    }
}
