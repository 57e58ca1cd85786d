/*
 * Adapts a BaseAdapter whose row views all come from an OnGetViewCalledListener, with the
 * view-type count and item count fixed at construction. Before each getView it works out a
 * scrolling flag from the visible range and scroll state last passed to setIndex. It hands that
 * flag to the listener along with the row. Items carry no data: getItem yields null, the id is the
 * position, and every row reports itself disabled.
 */
package com.tortavo.gaana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class GaanaViewAdapter extends BaseAdapter{

    private boolean isScrolling = false;

    boolean scrollingState = false;
    //Supplies the item views
    private OnGetViewCalledListener mListener;
    /**
     * Both start at -1 and are replaced by the constructor arguments; mCount later changes only
     * through clearAdapter and updateGaanaAdapter.
     */
    private int mViewCount = -1;
    private int mCount = -1;
    private int firstVisibleIndex = -1 ;
    private int endVisibleIndex = -1;

    public GaanaViewAdapter(Context context, int getViewCount, int getCount,
                            OnGetViewCalledListener listener) {
        mViewCount = getViewCount;
        mCount = getCount;
        mListener = listener;
    }

    public void clearAdapter(){
        mCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount(){
        return mViewCount;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {

        if(mListener != null)
            return mListener.getItemViewType(position);

        return  0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The flag is recomputed on every call, so any value from setScrolling lasts only until
        // the next row is requested.
        isScrolling = shouldBindDefaultImage(i);

        return mListener.onGetViewCalled(i, view, viewGroup,isScrolling);
    }

    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    public Boolean isScrolling() {
        return isScrolling;
    }

    private boolean shouldBindDefaultImage(int i){

        // Returns false only before setIndex has set both indices (both still -1), or when not
        // scrolling with both at 0. For example setIndex(5, 2, false) still yields true. The
        // result does not depend on i.
        if((firstVisibleIndex == -1 && endVisibleIndex == -1) ||
                (!scrollingState && (firstVisibleIndex == 0 && endVisibleIndex == 0)))
            return false;

        return true;
    }

    /**
     * The end index comes first and the first index second, the reverse of the field order.
     */
    public void setIndex(int endVisibleItem,int  firstVisibleItem,boolean scrolling){
        firstVisibleIndex = firstVisibleItem;
        endVisibleIndex = endVisibleItem;
        scrollingState = scrolling;
    }

    public void setScrolling(Boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    public void updateGaanaAdapter(int count) {
        mCount = count;
        notifyDataSetChanged();
    }

    public interface OnGetViewCalledListener {

        View onGetViewCalled(int position, View convertView, ViewGroup parent, Boolean isScrolling);
        public int getItemViewType(int position);
    }
}
