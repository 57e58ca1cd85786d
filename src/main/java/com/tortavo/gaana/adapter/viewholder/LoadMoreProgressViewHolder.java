/*
 * Holds the ProgressBar found under R.id.emptyListView, so a RecyclerView row showing progress can
 * be bound without another lookup.
 */
package com.tortavo.gaana.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.quanemex.hindibhajan.R;

public class LoadMoreProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public LoadMoreProgressViewHolder(View view) {
        super(view);
        progressBar =(ProgressBar) view.findViewById(R.id.emptyListView);
    }
}
