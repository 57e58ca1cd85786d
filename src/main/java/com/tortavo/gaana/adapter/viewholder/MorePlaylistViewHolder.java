/*
 * Finds the CrossFadeImageView under R.id.gridMorePLItem once per holder and sets the
 * album-artwork placeholder right away. A new row shows that image until binding code replaces it.
 */
package com.tortavo.gaana.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanemex.hindibhajan.R;
import com.tortavo.library.controls.CrossFadeImageView;

public class MorePlaylistViewHolder extends RecyclerView.ViewHolder {

    public CrossFadeImageView thumbnailImage;

    public MorePlaylistViewHolder(View view) {
        super(view);
        thumbnailImage = (CrossFadeImageView) view.findViewById(R.id.gridMorePLItem);
        thumbnailImage.setImageResource(R.drawable.placeholder_album_artwork);
    }
}
