/*
 * Holds the square ad view found under R.id.viewAdItem, so binding code reaches it without
 * searching the row's view tree again.
 */
package com.tortavo.gaana.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.view.item.SquareDfpAdViewItem;

public class DFPAddViewHolder extends RecyclerView.ViewHolder {

    public SquareDfpAdViewItem dfpAdViewItem;

    public DFPAddViewHolder(View view) {
        super(view);
        dfpAdViewItem =(SquareDfpAdViewItem) view.findViewById(R.id.viewAdItem);

    }
}
