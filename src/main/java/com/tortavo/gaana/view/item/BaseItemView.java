package com.tortavo.gaana.view.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanemex.models.BusinessObject;
import com.tortavo.fragments.BaseGaanaFragment;

/**
 * Draws the rows of a listing. Subclasses are made by class name with a (Context,
 * BaseGaanaFragment) constructor; each row's item holds the row's objects.
 */
public class BaseItemView {

	protected Context mContext;
	protected BaseGaanaFragment mFragment;
	protected LayoutInflater mInflater;

	/**
	 * Subclasses must keep this two-argument public constructor, because they are made by class
	 * name.
	 */
	public BaseItemView(Context context, BaseGaanaFragment fragment) {
		mContext = context;
		mFragment = fragment;
		mInflater = LayoutInflater.from(context);
	}

	public View getPoplatedView(View view, BusinessObject item, ViewGroup parent, boolean isFirstRow, Boolean isAnimate,
			int position) {
		// The base class returns the given view unchanged, which may be null.
		return view;
	}
}
