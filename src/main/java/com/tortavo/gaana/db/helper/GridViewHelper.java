/*
 * Groups a flat list of BusinessObjects into grid rows of mColumnCount items. Each row is wrapped
 * in a new BusinessObject and handed to an item view class that init creates by name through
 * reflection. A list position minus mStartIndex gives the row index, and rendering the last row
 * asks the PagedFeedView to load more. setBusinessObject and updateData swap in a new list and
 * recompute the last row index.
 */
package com.tortavo.gaana.db.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quanemex.models.BusinessObject;
import com.tortavo.fragments.BaseGaanaFragment;
import com.tortavo.gaana.view.GaanaListView;
import com.tortavo.gaana.view.item.BaseItemView;
import com.tortavo.services.PagedFeedView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class GridViewHelper {

	private BusinessObject mBusinessObject;
	private String mClassName;
	private int mColumnCount;
	private int mStartIndex;
	private ArrayList<?> arrListBusinessObject;
	private Context mContext;

	private BaseItemView mBaseItemView;
	private PagedFeedView onLoadMoreCalledListner;
	BaseGaanaFragment mFragment;
	private int mLastIndex;

	public GridViewHelper(Context mContext, BaseGaanaFragment mFragment, GaanaListView mGaanaListView, BusinessObject mBusinessObject, String mClassName, int mColumnCount, int mStartIndex, PagedFeedView mPagedFeedView) {
		this.mBusinessObject = mBusinessObject;
		this.mClassName = mClassName;
		this.mColumnCount = mColumnCount;
		this.mStartIndex = mStartIndex;
		this.mFragment = mFragment;
		this.arrListBusinessObject = getArrListBusinessObject();
		this.mContext = mContext;
		this.onLoadMoreCalledListner = mPagedFeedView;
		// init must run after mContext is assigned, because the reflective constructor call
		// receives it.
		init();
	}

	/**
	 * Lets the item view created in {@link #init()} populate the row view;
	 * returns the given view unchanged when no item view could be created.
	 */
	private View getPopulatedView(View view, BusinessObject businessObject, ViewGroup viewGroup, boolean footer, Boolean isAnimate, int postion) {

		if (mBaseItemView != null) {
			view = mBaseItemView.getPoplatedView(view, businessObject, viewGroup, footer, isAnimate, postion);
		}
		return view;
	}

	public ArrayList<?> getArrListBusinessObject() {
		return mBusinessObject.getArrListBusinessObj();
	}

	public BusinessObject getBusinessObject() {
		return mBusinessObject;
	}

	public View getPopulatedView(int i, View view, ViewGroup viewGroup, Boolean isAnimate) {
		
		// Example: with mStartIndex 1, mColumnCount 3 and 7 items, i = 3 gives row 2 starting at
		// 6, so only item 6 is added and the last row is short.
		int newpos = i - mStartIndex;
		int startIndex = newpos * mColumnCount;
		BusinessObject item = new BusinessObject();
		ArrayList<BusinessObject> Items = new ArrayList<BusinessObject>();

		for (int j = 0; j < mColumnCount; j++) {
			if (j < arrListBusinessObject.size() && (startIndex + j) < arrListBusinessObject.size()) {
				Items.add(j, (BusinessObject) arrListBusinessObject.get(startIndex + j));
			}
		}
		// This fires every time the last row is rendered, passing the current size and last item;
		// with an empty list mLastIndex is -1, so it never fires.
		if (newpos == mLastIndex && onLoadMoreCalledListner != null) {
			onLoadMoreCalledListner.loadMoreData(arrListBusinessObject.size(), arrListBusinessObject.get(arrListBusinessObject.size() - 1));
		}

		item.setArrListBusinessObj(Items);
		// The boolean passed is true only for the first row, position i equal to mStartIndex.
		return getPopulatedView(view, item, viewGroup, newpos == 0, isAnimate, i);
	}

	public void init() {
		// index of the last grid row
		mLastIndex = (arrListBusinessObject.size() + mColumnCount - 1) / mColumnCount - 1;
		try {
			// The named class needs a public (Context, BaseGaanaFragment) constructor; any listed
			// reflection error is printed and leaves mBaseItemView null.
			mBaseItemView = (BaseItemView) Class.forName(mClassName).getConstructor(Context.class, BaseGaanaFragment.class).newInstance(mContext, mFragment);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void setArrayListBusinessObject(BusinessObject obj) {
		this.mBusinessObject = obj;
		this.arrListBusinessObject = this.mBusinessObject.getArrListBusinessObj();
		// mColumnCount must be positive; for example, 7 items in 3 columns gives (7 + 2) / 3 - 1 =
		// 2, the third row.
		mLastIndex = (arrListBusinessObject.size() + mColumnCount - 1) / mColumnCount - 1;
	}

	public void setBusinessObject(BusinessObject mBusinessObject) {
		this.mBusinessObject = mBusinessObject;
		// When the object or its list is null, mBusinessObject is still replaced, but the old list
		// and last index stay.
		if (mBusinessObject != null && mBusinessObject.getArrListBusinessObj() != null) {
			setArrayListBusinessObject(mBusinessObject);
		}
	}

	public void updateData(BusinessObject mBusinessObject) {
		if (mBusinessObject != null) {
			setArrayListBusinessObject(mBusinessObject);
		}
	}
}
