/*
 * Wraps a pull-to-refresh list whose rows are filled by a grid helper, and pages more rows from a
 * feed as the user scrolls. addGridViewContent must run first: it stores the business object,
 * column count and header-row offset, and builds the GridViewHelper, which gets this object as its
 * paging target when infinite scroll is on. loadMoreData rewrites the shared URLManager's limit
 * range, shows a footer loader and starts retrieval. onLoadMoreDataFinished removes the footer,
 * appends the page through updateGridViewContent and marks the end of data on a short page.
 * mIsQueryDone and hasDataEnded block a second request while one is pending and stop paging once
 * data runs out; a pull to refresh clears hasDataEnded.
 */
package com.tortavo.gaana.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.tortavo.fragments.BaseGaanaFragment;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.gaana.adapter.GaanaViewAdapter;
import com.tortavo.gaana.adapter.GaanaViewAdapter.OnGetViewCalledListener;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.gaana.db.helper.GridViewHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tortavo.services.FeedRetrievalListener;
import com.tortavo.services.PagedFeedView;
import com.tortavo.utilities.Util;
import com.managers.URLManager;

public class GaanaListView implements PagedFeedView  {
	/**
	 * Number of list rows handed to the adapter, counted from the items per row plus the leading
	 * header rows.
	 */
	private int listViewRowCount;
	private LayoutInflater mInflater;
	private ListView mListViewHome;
	private View mView;
    private BusinessObject mBusinessObject;
	GaanaViewAdapter mAdapter;
	private PullToRefreshListView pullToRefreshlistView;
	Handler handler;
	/**
	 * Footer row shown while a page loads; it is only inflated by addGridViewContent with infinite
	 * scroll on, so onLoadMoreStarted needs that call first.
	 */
	public View mLoadMoreProgressBar;
	/**
	 * False between starting a page request and its callback, so loadMoreData refuses to start a
	 * second one.
	 */
	public Boolean mIsQueryDone = true;

	/**
	 * Field initializers, including onScrollListener, run before this body, so the scroll listener
	 * set below already exists.
	 */
	public GaanaListView(Context context, BaseGaanaFragment fragment) {
		mInflater = null;
		mView = null;
		mAdapter = null;
		pullToRefreshlistView = null;
		mListViewHome = null;
		mContext = context;
		mFragment = fragment;
		new LinearLayout(mContext).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.view_gaana_listview, null);
		pullToRefreshlistView = (PullToRefreshListView)mView.findViewById(R.id.listViewHome);
		_recyclerView = (RecyclerView)mView.findViewById(R.id.home_recycler_view);
		// The list this class works with is the ListView inside the pull-to-refresh wrapper, not
		// the wrapper itself.
		mListViewHome = pullToRefreshlistView.getRefreshableView();
		mListViewHome.setOnScrollListener(onScrollListener);
		mListViewHome.setClickable(false);
		setPullRefreshListner();
		Util.applyFont(mContext, pullToRefreshlistView, Constants.GAANA_FONT_FAMILY);
	}

	/**
	 * Replaces any limit part with "&limit=start,perPage"; for example "a?x=1&limit=0,20" with
	 * start 20 and 20 per page becomes "a?x=1&limit=20,20". Anything after "&limit" is dropped,
	 * and without a limit the part is appended. obj is not used.
	 */
	private String getNewUrl(String oldUrl, int startIndex, int perPage, Object obj) {
		if (!TextUtils.isEmpty(oldUrl))
			oldUrl = removeTokenFromUrl(oldUrl);
		return oldUrl.contains("limit") ? oldUrl.split("&limit")[0] + "&limit=" + startIndex + "," + perPage : oldUrl + "&limit=" + startIndex + "," + perPage;
	}

	private String removeTokenFromUrl(String url) {
		// Each "&"-separated piece is checked by its name before "=", ignoring case. A matching
		// "&token=value" is removed, and the ends are trimmed.
		String[] params = url.split("&");
		int count = params.length;
		String newUrl = null;
		for (int i = 0; i < count; i++) {
			String query = params[i];
			String token = query.split("=")[0];
			if (token.compareToIgnoreCase("token") == 0)
				newUrl = url.replace("&" + token + "=" + query.split("=")[1], "").trim();
		}

		return newUrl == null ? url : newUrl;
	}
    

	public void addGridViewContent(
			BusinessObject businessObject, 
			String artworkSize, 
			int columnCount, 
			int startIndex, 
			boolean infiniteScroll) {
		mStartIndex = startIndex;
		mBusinessObject = businessObject;
		mColumnCount = columnCount;
		// The range fields are stored even when the object is empty, but no helper is built then.
		if(businessObject == null || businessObject.getArrListBusinessObj() == null || businessObject.getArrListBusinessObj().size() == 0){
			return;
		}
		if (infiniteScroll) {
			mLoadMoreProgressBar = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_loading_row, null);
			mGridViewHelper = new GridViewHelper(mContext, mFragment, this, businessObject, artworkSize, columnCount, startIndex, this);
			// A first page no larger than one page size hides the loader row.
			if(businessObject.getArrListBusinessObj() != null && businessObject.getArrListBusinessObj().size() <= Constants.LIST_ITEM_PER_PAGE){
				mLoadMoreProgressBar.setVisibility(View.GONE);
			}
			
		} else {
			mGridViewHelper = new GridViewHelper(mContext, mFragment, this, businessObject, artworkSize, columnCount, startIndex, null);
		}
	}

	public GaanaViewAdapter getListAdapter() {
		return mAdapter;
	}

	public ListView getListView() {
		return mListViewHome;
	}

	/**
	 * Without a helper the recycled view is handed back unchanged.
	 */
	public View getPopulatedGridRowView(int position, View convertView, ViewGroup parent, Boolean isScrolling) {
		return mGridViewHelper != null ? mGridViewHelper.getPopulatedView(position, convertView, parent, isScrolling) : convertView;
	}

	public View getPopulatedView() {
		return mView;
	}

	public PullToRefreshListView getRefreshableView() {
		return pullToRefreshlistView;
	}

	public URLManager getUrlManager() {
		return mBusinessObject.getUrlManager();
	}

	public void loadMoreData(int startIndex) {
	}

	@Override
  	public void loadMoreData(final int startIndex, final Object obj) {
		// Paging is skipped offline, without network, after the last page, or while a request is
		// pending.
		if(GaanaApplication.getInstance().isAppInOfflineMode() || !Util.hasInternetAccess(mContext) || hasDataEnded || !mIsQueryDone)
			return; 
		
		onLoadMoreStarted();
		mIsQueryDone = false;
		// The same URLManager object is changed in place, so its final URL keeps the new limit
		// range for later requests too.
		getUrlManager().setFinalUrl(getNewUrl(
				getUrlManager().getFinalUrl(), 
				startIndex, 
				Constants.LIST_ITEM_PER_PAGE, 
				obj));
		((BaseActivity)mContext).startFeedRetreival(
				onLoadMoreDataFinished,
				getUrlManager(), 
				false);
	}
	
	/**
	 * Stores the new text when it differs, so the sticky header is only rewritten on a real
	 * change.
	 */
	final Boolean hasHeaderTextChanged(final String newText) {
		if (mStrHeaderText.compareTo(newText) == 0) {
			return false;
		} else {
			mStrHeaderText = newText;
			return true;
		}
	}

	/**
	 * The visibility flag keeps footer add and remove paired, so the footer is never added twice
	 * or removed when absent.
	 */
	public void onLoadMoreComplete() {
		if (mIsLoadMoreProgressBarVisible) {
			mIsLoadMoreProgressBarVisible = false;
			mListViewHome.removeFooterView(mLoadMoreProgressBar);
		}
	}

	public void onLoadMoreStarted() {
		if (!mIsLoadMoreProgressBarVisible) {
			mIsLoadMoreProgressBarVisible = true;
			mListViewHome.addFooterView(mLoadMoreProgressBar);
			mLoadMoreProgressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Drops the old adapter and shows a single row, of view type 0, holding the message.
	 */
	public void populateEmptyMsgInListView(final String msg) {
		if (mAdapter != null)
			mAdapter.clearAdapter();
		mAdapter = new GaanaViewAdapter(mContext, 1, 1, 
				
				new OnGetViewCalledListener() {

					@Override
					public int getItemViewType(int position) {
						return 0;
					}

							@Override
							public View onGetViewCalled(int position, View convertView, ViewGroup parent, Boolean isScrolling) {
								return getEmptyView(msg, parent);
							}

						});
				mListViewHome.setAdapter(mAdapter);
			}

			/**
			 * Swapping the adapter also ends any running pull-to-refresh animation.
			 */
			public  void setAdapterParams(Context context, int resourceId, int rowCount, OnGetViewCalledListener onGetViewListener) {
				listViewRowCount = rowCount;
				mAdapter = new GaanaViewAdapter(mContext, resourceId, rowCount, onGetViewListener);
				mListViewHome.setAdapter(mAdapter);
				pullToRefreshlistView.onRefreshComplete();
				showHideLoading(false);
		
	}

	/**
	 * Keeps the helper on the same object so later appends and row views agree.
	 */
	public void setBusinessObject(BusinessObject businessObject) {
		mBusinessObject = businessObject;
		if (mGridViewHelper != null)
			mGridViewHelper.setBusinessObject(mBusinessObject);
	}

	/**
	 * ListView keeps one scroll listener, so a non-null listener here replaces the grid listener
	 * set in the constructor; a null one changes nothing.
	 */
	public void setOnGetStickyHeaderCalledListner(OnGetStickyHeaderViewCalledListner listener) {
		if (listener != null) {
			mListViewHome.setOnScrollListener(onScrollListner);
			onGetStickyHeaderViewCalledListner = listener;
		}
	}

	public void setOnGetViewCalledListner(OnGetViewCalledListner onGetViewCalledListner) {
	}

	public void setPullRefreshListner() {
		pullToRefreshlistView.setOnRefreshListener(new OnRefreshListener<ListView>() {

		@Override
		public void onRefresh(PullToRefreshBase<ListView> refView) {
			// The refresh callback waits one second on a Handler for the calling thread, and
			// clears the end-of-data flag so paging can resume after reloading.
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					if(mPullToRefreshListener!=null){
						hasDataEnded = false;
						mPullToRefreshListener.onPulltoRefreshCalled();
					}
				}
			}, 1000L);
		}
		
	});
}

public void setPullToRefreshListener(OnPullToRefreshListener listener) {
	mPullToRefreshListener = listener;
}

public void setRemoveListViewDivider() {
	mListViewHome.setDivider(null);
	mListViewHome.setDividerHeight(0);
}

public void showHideLoading(boolean flag) {
}



/**
 * mColumnCount must be nonzero, set by addGridViewContent beforehand; new items are appended to
 * the stored object's own list.
 */
public void updateGridViewContent(BusinessObject businessObject) {
	mBusinessObject.getArrListBusinessObj().addAll(businessObject.getArrListBusinessObj());
	if (mGridViewHelper != null)
		mGridViewHelper.updateData(mBusinessObject);
	// Rows are the items divided by the column count, plus one row for any remainder, plus
	// mStartIndex. For example, 26 items, 3 columns and mStartIndex 2 give 8 + 1 + 2 = 11.
	listViewRowCount = (mBusinessObject.getArrListBusinessObj().size() / mColumnCount) + (mBusinessObject.getArrListBusinessObj().size() % mColumnCount > 0 ? 1 : 0) + mStartIndex;

	
	// While the adapter updates, this flag keeps the scroll-state handler from pushing its own
	// refresh.
	updatingGridViewContent = true;
	mAdapter.updateGaanaAdapter(listViewRowCount);
	updatingGridViewContent = false;
}

// interface
public interface OnGetStickyHeaderViewCalledListner {
	/**
	 * Must not return null; the sticky-header listener throws on null, so return an empty string
	 * instead.
	 */
	String getHeader(int position);
}

public interface OnGetViewCalledListner {
	View onGetViewCalled(int position, View view, ViewGroup parent);
}

public interface OnPullToRefreshListener {
	void onPulltoRefreshCalled();
}
	/**
	 * 
	 * 
	 *This finds the text from the list positions.
	 */
	OnGetStickyHeaderViewCalledListner onGetStickyHeaderViewCalledListner;
	/**
	 * Sticky-header scroll listener: from the second visible row on, it asks for that row's header
	 * text and writes it into mHeaderText when it changes.
	 */
	final AbsListView.OnScrollListener onScrollListner = new AbsListView.OnScrollListener() {
		public void onScroll(AbsListView view, int firstVisiblePosition,int visibleItemCount, int totalItemCount) {
			if(firstVisiblePosition > 0)
			{
				String header = onGetStickyHeaderViewCalledListner.getHeader(firstVisiblePosition);
				if(header == null)
					throw new IllegalStateException("You can't return null from onGetStickyHeaderViewCalledListner.getHeader." + "Please init with empty string.");
				if(hasHeaderTextChanged(header))
					mHeaderText.setText(mStrHeaderText);
			}
		}

		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}
	};
	
	
	
	/**
	 * The row is inflated against the parent but not attached, so the list can add it itself.
	 */
	final View getEmptyView(String msg, ViewGroup parent)
	{
		View mEmptyView = mInflater.inflate(R.layout.view_user_msg, parent, false);
		((TextView)mEmptyView.findViewById(R.id.tvUserMsg)).setText(msg);
		return mEmptyView;
	}
	boolean updatingGridViewContent;
	
	/**
	 * Scroll-tracking state shared with onScrollListener; firstVisibleIndex of 0 means no scroll
	 * has been recorded since the last idle.
	 */
	int firstVisibleIndex = 0;
	int endVisibleIndex = 0;
	int visibleCount=0;
	int firstvalue =0;
	int visibleValue =0;

	private Context mContext;
	BaseGaanaFragment mFragment;	
	TextView mHeaderText; 	
	String mStrHeaderText = "";
	
	private GridViewHelper mGridViewHelper;
	private int mColumnCount;
	private boolean mIsLoadMoreProgressBarVisible = false;
	private RecyclerView _recyclerView;
	/**
	 * Set once a page comes back empty or short, and cleared by pull to refresh.
	 */
	Boolean hasDataEnded = false;

	/**
	 * The footer is removed and the request is marked done before the result is checked, so an
	 * empty result still ends the loading state.
	 */
	FeedRetrievalListener onLoadMoreDataFinished = new FeedRetrievalListener() {
		@Override
		public void onRetreivalComplete(BusinessObject obj) {
			onLoadMoreComplete();
			mIsQueryDone = true;
			if (obj == null || obj.getArrListBusinessObj() == null || obj.getArrListBusinessObj().size() == 0)
				hasDataEnded = true;
			else {
				
				// A short page is still appended but ends paging; with 20 per page, 12 items set
				// hasDataEnded and are added.
				if(obj.getArrListBusinessObj().size()  <  Constants.LIST_ITEM_PER_PAGE)
					hasDataEnded = true;
				
				updateGridViewContent(obj);
			}
		}
	};
	
	

	
	
	Boolean isGridStarted = false;
	int mStartIndex;
	OnPullToRefreshListener mPullToRefreshListener = null;
	/**
	 * Tracks whether grid rows are on screen and which range is visible, and tells the adapter
	 * when scrolling starts and stops.
	 */
	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		private Boolean isScrolling = false;

		@Override
		public void onScroll(AbsListView view, int first, int visible, int totalItem) {

			// The grid counts as visible once the visible range passes the leading rows; with
			// mStartIndex 2, first 0 and 3 visible give 3, not above 3, but 4 visible do.
			if(first+visible >   (mStartIndex  + 1) )
				isGridStarted = true;
			else
				isGridStarted = false;
			if(isGridStarted){
				// The first position is only captured once per scroll, after an idle reset it to
				// 0, so later moves compare against where the scroll began.
				if(firstVisibleIndex ==0){
					firstVisibleIndex = first;
					endVisibleIndex = firstVisibleIndex + visible ;
					visibleCount = visible;
				}
				// Scrolling in upper direction
				if(firstVisibleIndex > first ){
					// Moving above the captured start, the range end is taken as first minus
					// visible; otherwise as first plus visible.
					endVisibleIndex = first - visible ;
				}
				// Scrolling in lower direction 
				else{
					endVisibleIndex = first + visible ;
				}
			}

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Nothing is done before an adapter exists or while only header rows are showing.
			if (mAdapter == null || !isGridStarted )			
				// No Action
				return;

			switch(scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				firstVisibleIndex=0;endVisibleIndex=0;
				isScrolling = false;
				mAdapter.setIndex(0, 0, false);
				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				isScrolling = false;
				mAdapter.setIndex(0, 0, true);
				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				// isScrolling is false after every case here, so the block below runs at idle only
				// when the adapter still reports scrolling.
				isScrolling = false;
				break;
			}

			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !updatingGridViewContent && isScrolling != mAdapter.isScrolling()) {				

				// The window passed ends at endVisibleIndex and starts four rows earlier, or at 0
				// when endVisibleIndex is 3 or less.
				if(endVisibleIndex>3)
					mAdapter.setIndex(endVisibleIndex, endVisibleIndex - 4, false);
				else
					mAdapter.setIndex(endVisibleIndex, 0, false);
				// The adapter then leaves scrolling mode and redraws the visible rows.
				mAdapter.setScrolling(isScrolling);
				mAdapter.notifyDataSetChanged();
			}				


		}


	};

}
