/*
 * Backs a RecyclerView with nothing but an item count, and hands every per-item decision to an
 * IAddListItemView callback: view type, holder creation and binding all go through it. The count
 * is the only state. updateGaanaAdapter and clearAdapter set it and refresh the list.
 * setItemsCount and setAdapterParameters set it without notifying, so callers must trigger a
 * refresh themselves.
 */
package com.tortavo.gaana.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class GaanaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Package-private and read by getItemCount, so it decides how many positions the RecyclerView
	 * asks the callback to create and bind.
	 */
	int _mCount;
	Context _mContext;
	IAddListItemView _listAddItemView;

	public GaanaRecyclerAdapter(IAddListItemView listAddItemView, Context context) {
		_mContext = context;
		_listAddItemView = listAddItemView;
	}

	public void clearAdapter() {
		_mCount = 0;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return _mCount;
	}

	@Override
	public int getItemViewType(int position) {
		return _listAddItemView.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// The third argument is always null here, so the callback gets only the position and the
		// holder to fill.
		_listAddItemView.addListItemView(position, holder, null);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return _listAddItemView.createViewHolder(parent, viewType);
	}

	public void setAdapterParameters(int count){
		setItemsCount(count);
	}

	public void setItemsCount(int count) {
		_mCount = count;
	}

	public void updateGaanaAdapter(int count) {
		_mCount = count;
		notifyDataSetChanged();
	}

	public interface IAddListItemView {

	    public View addListItemView(int position, RecyclerView.ViewHolder viewHolder, ViewGroup convertView);

	    int getItemViewType(int position);

	    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);
	}

	/**
	 * Values the callback may return from getItemViewType; nothing in this class reads them.
	 */
	public class VIEW_TYPES {

	    public static final int Normal = 1;
	    public static final int Loader = 2;
	    public static final int Add = 3;
	    public static final int GetMorePLItem = 4;

	}

}
