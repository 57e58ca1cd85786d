/*
 * Shows the home screen as a two-column RecyclerView grid of discover tags, with pagination, pull
 * and swipe refresh, banner and interstitial ads. The root view is built once per instance and
 * reused; later onCreateView calls only detach it from its old parent. The first build sets
 * needsInitialLoad and checks the stored day and app version to decide whether to force a refresh.
 * onResume then calls loadPlaylistTags, which starts a feed retrieval with feedCallback. The
 * adapter calls back into createViewHolder, getItemViewType and addListItemView. Reaching position
 * itemOffset-1 calls loadMore, which rewrites the feed URL's limit and starts a retrieval with
 * paginationCallback. Package-private fields such as feedObject, items and the loading flags are
 * shared with helper classes that are built with this fragment.
 */
package com.tortavo.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.DiscoverTags;
import com.tortavo.dialogs.AppRater;
import com.tortavo.gaana.actionbar.HomeActionBar;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.adapter.GaanaRecyclerAdapter;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.gaana.constants.UrlConstants;
import com.tortavo.gaana.view.GaanaListView;
import com.tortavo.gaana.view.item.PlaylistItemView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tortavo.managers.BookmarkManager;
import com.tortavo.managers.FavoriteManagerMini;
import com.tortavo.managers.LotameManager;
import com.tortavo.services.FeedRetrievalListener;
import com.tortavo.utilities.Util;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.managers.URLManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HomeFragment extends BaseGaanaFragment implements GaanaRecyclerAdapter.IAddListItemView, GaanaListView.OnPullToRefreshListener {

    /**
     * Written from the display metrics only on the first onCreateView of an instance.
     */
    public static int screenWidth;
    public static int screenHeight;
    static int placeholderCount = 0;
    private View listContainerView;
    View loadingRow;
    private View actionBarView;
    private String adUnitPath;
    private LinearLayout feedContainer;
    BusinessObject feedObject;
    /**
     * Set true on the first build and consumed once by onResume, so the tags load only after the
     * view exists.
     */
    boolean needsInitialLoad = false;
    boolean firstLoad = false;
    /**
     * Cleared when a page request starts; loadMore returns early while it is false.
     */
    public Boolean canLoadMore = true;
    private PublisherAdView gridAdView = null;
    private GaanaListView listView = null;
    ArrayList<BusinessObject> items = null;
    /**
     * Once true, loadPlaylistTags forces a network refresh and keeps the views already in
     * feedContainer.
     */
    boolean reloadRequested = false;
    /**
     * Lets the fragment keep its view hierarchy when the view is recreated, instead of inflating
     * it again.
     */
    private View cachedRootView = null;

    /**
     * Set when the stored day or stored app version differs from the current one; read by
     * loadPlaylistTags.
     */
    private boolean shouldRefresh = false;

    private int currentPage = 0;
    /**
     * Pagination threshold: the row at itemOffset-1 triggers loadMore, and updateOffsetForNextPage
     * moves the threshold forward.
     */
    private int itemOffset = 0;

    public SwipeRefreshLayout swipeLayout = null;
    Boolean unusedFlag = false;

    FeedRetrievalListener feedCallback = new HomeListCallback(this);
    private GaanaRecyclerAdapter recyclerAdapter = null;
    private RecyclerView recyclerView = null;
    private PlaylistItemView playlistItemView = null;
    /*
     * Pagination Releated variables
     */
    Boolean isLoadingMore = false;
    FeedRetrievalListener paginationCallback = new HomePageCallback(this);
    boolean loadingFlag = false;

    //This method strips an existing token param if its available
    private String stripTokenParam(String url) {
        // Example: "a=1&token=xyz&b=2" splits into "a=1", "token=xyz" and "b=2"; the match removes
        // "&token=xyz" and leaves "a=1&b=2". A leading "token=xyz" has no "&" before it, so
        // replace finds nothing and the url is returned unchanged. A bare "token" with no "="
        // throws ArrayIndexOutOfBoundsException at keyValuePair[1].
        String[] paramterSplitArray = url.split("&");
        String strippedString = null;
        for (String singleParameter : paramterSplitArray) {
            String[] keyValuePair = singleParameter.split("=");
            String paramName = keyValuePair[0];
            if (paramName.compareToIgnoreCase("token") == 0) {
                String paramValue = keyValuePair[1];
                String stringToStrip = "&" + paramName + "=" + paramValue;
                // Only the "&token=value" form is removed. If several token parameters are
                // present, only the last match counts, because each pass works on the original
                // url.
                strippedString = url.replace(stringToStrip, "");
                strippedString = strippedString.trim();
            }
        }
        if (strippedString != null) {
            return strippedString;
        }

        return url;
    }

    private String appendLimitParam(String url, int pageCount, int itemPerPage, Object object) {


        if (TextUtils.isEmpty(url) == false) {
            //URL is not empty
            url = stripTokenParam(url);
        }


        // url must not be null here. An empty url becomes just "&limit=...".
        boolean containsLimit = url.contains("limit");

        if (containsLimit) {
            // Everything from "&limit" onward is dropped, including later parameters. Example:
            // "u?a=1&limit=0,20&b=2" with 20 and 20 gives "u?a=1&limit=20,20". If "limit" occurs
            // only without a leading "&", the split returns the whole url and a second limit is
            // appended.
            String[] parameterList = url.split("&limit");
            return parameterList[0] + "&limit=" + pageCount + "," + itemPerPage;
        }

        return url + "&limit=" + pageCount + "," + itemPerPage;
    }

    public void updateOffsetForNextPage(int addValue) {
        itemOffset += addValue;
    }

    /**
     * Replaces the adapter with a new instance on every call; it does nothing before
     * setupRecyclerView has created recyclerView.
     */
    public void updateListCount(int itemsCount) {
        if (recyclerView != null) {
            recyclerAdapter = new GaanaRecyclerAdapter(this, this.activityContext);
            recyclerAdapter.setItemsCount(itemsCount);
            recyclerView.setAdapter(recyclerAdapter);
        }
    }

    private void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    /*
     * Methods that indicate the position of a view
     */
    final boolean isAdPosition(int position) {
        if (position == 4) {
            return true;
        }
        return false;
    }

    /**
     * Identifies the placeholder row that addLoadingItem appends, by its "Loader" name. position
     * must be below items.size().
     */
    private boolean isLoaderPosition(int position) {
        Log.d("Loader", String.valueOf(position));
        BusinessObject bo = items.get(position);
        return bo.getName() == "Loader";
    }


    /**
     * True for a DiscoverTag whose entity type equals More_PL_MAINAPP, ignoring case.
     */
    final boolean isMorePlaylistPosition(int index) {
        BusinessObject item = items.get(index);
        if (item instanceof DiscoverTags.DiscoverTag) {
            if (UrlConstants.RadioType.More_PL_MAINAPP.equalsIgnoreCase(((DiscoverTags.DiscoverTag) item).getTagEntityType())) {
                return true;
            }
        }
        return false;
    }

    private boolean shouldRefresh() {
        return shouldRefresh;
    }

    private void setupRecyclerView() {

        // Inflated with no parent, so it stays detached until loadPlaylistTags adds it to
        // feedContainer.
        listContainerView = ((LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_gaana_listview, null);
        swipeLayout = (SwipeRefreshLayout) listContainerView.findViewById(R.id.swipe_layout);
        recyclerView = (RecyclerView) listContainerView.findViewById(R.id.home_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 2);
        // Span sizes come from HomeSpanSizeLookup, which lets some rows use both of the two
        // columns.
        layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        setupRefreshListener();
    }

    /**
     * Setting isLoadingMore makes loadMore return early until another class clears it. Requires
     * feedObject to be set.
     */
    final void reloadFeed() {
        isLoadingMore = true;
        loadingFlag = false;
        feedObject.getUrlManager().setForceRefresh(false);
    }

    private void setupRefreshListener() {
        swipeLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    @Override
    public String getAdUnitId() {
        return "HOME_AD_UNIT_ID_PLACEHOLDER";
    }

    /**
     * Load more playlists
     *
     * @param itemOffset
     * @param lastBusinessObject
     */
    public void loadMore(int itemOffset, Object lastBusinessObject) {

        // Offline mode or missing internet leaves every flag untouched, so a later call can try
        // again.
        if (GaanaApplication.getInstance().isAppInOfflineMode()) {
            return;
        }
        if (Util.hasInternetAccess(activityContext)) {
            if (isLoadingMore || !canLoadMore)
                return;

            showLoader();
            // Cleared before the request starts, so further binds past the threshold do not send
            // duplicate page requests.
            canLoadMore = false;


            // The first limit number is the item offset. The rewritten URL is stored back on the
            // same URL manager, so each page builds on the previous one.
            String paginatedURL = appendLimitParam(feedObject.getUrlManager().getFinalUrl(), itemOffset, Constants.LIST_ITEM_PER_PAGE, lastBusinessObject);
            feedObject.getUrlManager().setFinalUrl(paginatedURL);

            ((BaseActivity) activityContext).startFeedRetreival(paginationCallback, feedObject.getUrlManager(), false);
        }
    }

    @Override
    public void addHeaderView(LinearLayout fragmentContainer) {
        // Runs during onCreateView via inflateListLayout; onResume and updateFavoriteIcon later
        // look up the favorite icon in this stored view.
        actionBarView = new HomeActionBar(activityContext).getPopulatedView();
        fragmentContainer.addView(actionBarView);
        super.addHeaderView(fragmentContainer);
    }

    /**
     * Extends the feed's own list in place and tells the adapter the new total.
     */
    public void appendItems(BusinessObject bo) {
        ArrayList objects = feedObject.getArrListBusinessObj();
        objects.addAll(bo.getArrListBusinessObj());

        recyclerAdapter.updateGaanaAdapter(objects.size());
    }

    /**
     * Example: with itemOffset 20, binding position 19 calls loadMore(20, item 19). With
     * itemOffset 0 the trigger position is -1, so binding never triggers it.
     */
    @Override
    public View addListItemView(int position, RecyclerView.ViewHolder viewHolder, ViewGroup parent) {
        boolean isloadMoreTime = false;
        if (position == getItemOffset() - 1) {
            isloadMoreTime = true;
        }

        if (isloadMoreTime) {
            int offset = getItemOffset();
            BusinessObject object = feedObject.getArrListBusinessObj().get(position);
            loadMore(offset, object);
        }

        View holderView;
        // The last-item check comes first. With exactly five items, position 4 is bound with its
        // item instead of the null ad item. Positions are counted in feedObject's list, but the
        // item is read from items.
        if (position == feedObject.getArrListBusinessObj().size() - 1) {
            BusinessObject currentItem = items.get(position);
            holderView = playlistItemView.getPopulatedView(position, viewHolder, parent, currentItem, true);
        } else if (isAdPosition(position)) {
            holderView = playlistItemView.getPopulatedView(position, viewHolder, parent, null, true);
        } else {
            BusinessObject currentItem = items.get(position);
            holderView = playlistItemView.getPopulatedView(position, viewHolder, parent, currentItem, false);
        }

        return holderView;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {

        // One PlaylistItemView is created lazily and shared by all view types; it keeps the
        // feedObject reference passed at this moment, even if the field is reassigned later.
        if (null == playlistItemView) {
            playlistItemView = new PlaylistItemView(this.activityContext, feedObject);
        }

        return playlistItemView.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        // Only notifies when a list view with an adapter exists; otherwise the call does nothing.
        if (listView != null && listView.getListAdapter() != null) {
            listView.getListAdapter().notifyDataSetChanged();
        }
    }

    public void loadPlaylistTags() {
        URLManager tagsURLManager = new URLManager();

        tagsURLManager.setBusinessObjectType(URLManager.BusinessObjectType.Discover);
        tagsURLManager
                .setFinalUrl("http://api.music-service.example/radio.php?type=radio&subtype=subscategories&category_id=51");
        tagsURLManager.setCacheable(true);
        tagsURLManager.setClassName(DiscoverTags.class.getName());
        // shouldRefresh also sets reloadRequested, so a changed day or version takes the same
        // forced-refresh path as a pull to refresh.
        if (shouldRefresh()) {
            tagsURLManager.setForceRefresh(true);
            loadingFlag = true;
            reloadRequested = true;
        }
        if (reloadRequested) {
            loadingFlag = true;
            tagsURLManager.setForceRefresh(true);
        } else {
            // On a normal load the container is cleared, which detaches listContainerView; the
            // getParent check below then adds it back. On a reload the views stay, and it is not
            // added twice.
            feedContainer.removeAllViews();
        }

        ((BaseActivity) activityContext).startFeedRetreival(feedCallback,
                tagsURLManager, false);

        if (listContainerView.getParent() == null) {
            feedContainer.addView(listContainerView);
        }
        // Stops the swipe spinner as soon as the request has started.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;

        // Checked in order: loader 2, more-playlists 4, ad 3, otherwise 1. So a more-playlists tag
        // at index 4 gets type 4, not the ad type.
        if (isLoaderPosition(position)) {

            Log.d("Loader isLoaderPosition", String.valueOf(isLoaderPosition(position)));
            itemType = 2;
        } else if (isMorePlaylistPosition(position)) {
            itemType = 4;
        } else if (isAdPosition(position)) {
            itemType = 3;

        } else {
            itemType = 1;
        }
        return itemType;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Sets the showcase flag before the framework pause runs.
        GaanaApplication.getInstance().setShouldDisplayShowcaseView(true);
        super.onPause();

    }

    @Override
    public void onPulltoRefreshCalled() {
        // Runs only when a list view with an adapter exists. It drops the grid ad reference,
        // reloads both ads and forces a tag refresh through reloadRequested.
        if (listView != null && listView.getListAdapter() != null) {
            listView.getRefreshableView()
                    .setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            gridAdView = null;
            reloadRequested = true;
            loadAd();
            ((GaanaActivity) activityContext).refreshGridAd();
            loadPlaylistTags();
        }
    }

    @Override
    public void onResume() {
        // Relies on onCreateView having set feedContainer and listContainerView, which
        // loadPlaylistTags uses.
        if (needsInitialLoad) {
            loadPlaylistTags();
            needsInitialLoad = false;
        }

        if (GaanaApplication.getInstance().getSidebarActiveBtn() != R.id.GaanaHome) {
            GaanaApplication.getInstance().setSidebarActiveBtn(R.id.GaanaHome);
        }

        ArrayList<BusinessObject> bookmarksList = BookmarkManager.getInstance(activityContext)
                .getBookmarksList();
        // A non-empty bookmark list shows the filled favorite icon; an empty one shows
        // fav_celldrag.
        if (!bookmarksList.isEmpty()) {
            ImageView favoriteIcon = (ImageView) actionBarView
                    .findViewById(R.id.ic_action_unfavorite);
            favoriteIcon.setImageResource(R.drawable.ic_action_favorite);
        } else {
            ImageView favoriteIcon = (ImageView) actionBarView
                    .findViewById(R.id.ic_action_unfavorite);
            favoriteIcon.setImageResource(R.drawable.fav_celldrag);
        }

        ((GaanaActivity) activityContext).title = "home";


        // super.onResume runs last, so the host activity is told about this fragment after the
        // title is set.
        showInterstitialAd();
        super.onResume();
    }

    public void updateFavoriteIcon() {
        // Always shows the filled icon, whatever the bookmark list holds.
        ImageView favoriteIcon = (ImageView) actionBarView.findViewById(R.id.ic_action_unfavorite);
        favoriteIcon.setImageResource(R.drawable.ic_action_favorite);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /*
    This method is called to show Pagination Loader
     */
    public void showLoader() {
        // Handler() binds to the calling thread's Looper, so the loader task runs after the
        // current work, such as a bind pass, finishes.
        Handler handler = new Handler();
        Runnable delayedTask = new HomeDelayedTask(this);
        handler.post(delayedTask);
    }

    /*
    This method removes the loader
     */
    public void removeLoader() {
        removeLoadingItem();
    }

    /*
    This method removes Loading item from the list
     */
    public void removeLoadingItem() {
        // Assumes the loader is the last element and removes it whatever it is; an empty list
        // gives index -1 and throws.
        int loaderPosition = items.size() - 1;
        items.remove(loaderPosition);
        recyclerAdapter.setItemsCount(items.size());
        recyclerAdapter.notifyItemRemoved(loaderPosition);
    }


    /*
    This method adds the Loader item to the list.
     */
    public void addLoadingItem() {
        // The "Loader" name is what isLoaderPosition and getItemViewType use to give this row type
        // 2.
        BusinessObject bo = new BusinessObject();
        bo.setName("Loader");
        items.add(bo);
        recyclerAdapter.setItemsCount(items.size());
        recyclerAdapter.notifyItemInserted(items.size() - 1);
    }

    public int getItemOffset() {
        return itemOffset;
    }


    /*
    Setter for the variable keeping track of the items in Playlist to fetch
     */
    public void resetItemOffset() {
        itemOffset = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The first build creates the whole hierarchy; later calls reuse cachedRootView.
        if (cachedRootView == null) {
            firstLoad = true;
            adUnitPath = "HOME_AD_UNIT_ID_PLACEHOLDER";
            // super creates adView and activityContext; inflateListLayout then adds the header,
            // divider and ad, and returns containerLayout.
            cachedRootView = super.onCreateView(inflater, container, savedInstanceState);
            contentView = inflateListLayout(R.layout.activity_home, cachedRootView);
            // Safe here only because super.onCreateView has just created adView.
            loadAd();
            needsInitialLoad = true;
            ((BaseActivity) activityContext).currentScreen = "Home";

            FavoriteManagerMini.getInstance(activityContext);
            DisplayMetrics metrics = new DisplayMetrics();
            ((GaanaActivity) activityContext).getWindowManager().getDefaultDisplay()
                    .getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            feedContainer = (LinearLayout) contentView.findViewById(R.id.llParentListing);
            setupRecyclerView();

            /*
            Show App Rater Dialog.
             */
            if (!Constants.isAppRaterShown) {
                AppRater.maybeShow(this.getActivity());
            }
            // The current day, formatted dd-MM-yyyy, is compared with the stored one. On the first
            // run the stored value is empty, so a refresh is always forced.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String formattedDate = sdf.format(calendar.getTime());
            final SharedPreferences sharedPreferences = activityContext.getSharedPreferences("PREFERENCE_APP_REFRESH_FEED", Context.MODE_PRIVATE);
            final String oldDate = sharedPreferences.getString("PREFERENCE_APP_REFRESH_FEED", "");

            if (!oldDate.equalsIgnoreCase(formattedDate)) {
                //Day has changed so we refresh the feed
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("PREFERENCE_APP_REFRESH_FEED", formattedDate);
                editor.apply();
                setShouldRefresh(true);
            }

            try {
                // A changed versionName also forces a refresh. If the package lookup fails, the
                // version check is skipped.
                String currentVersion = activityContext.getPackageManager().getPackageInfo(activityContext.getPackageName(), 0).versionName;
                final SharedPreferences appUpdate = activityContext.getSharedPreferences("PREFERENCE_APP_UPDATE", Context.MODE_PRIVATE);
                final String oldVersion = appUpdate.getString("PREFERENCE_APP_UPDATE", "");
                if (!oldVersion.equalsIgnoreCase(currentVersion)) {
                    SharedPreferences.Editor editor = appUpdate.edit();
                    editor.putString("PREFERENCE_APP_UPDATE", currentVersion);
                    editor.apply();
                    setShouldRefresh(true);
                }

            } catch (PackageManager.NameNotFoundException e) {
            /*
            Do nothing.
             */
            }

        } else {
            adUnitPath = "HOME_AD_UNIT_ID_PLACEHOLDER";
            setAdsEnabled(false);
            // Android allows a view only one parent, so the reused root is detached from the
            // previous container before being returned.
            if (cachedRootView.getParent() != null)
                ((ViewGroup) cachedRootView.getParent()).removeView(cachedRootView);
        }

        // Cleared on every view creation, whether the view is new or cached.
        LotameManager.getInstance().setInterstitialAdShownFlag(false);
        loadingRow = ((LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_loading_row, null);
        return cachedRootView;

    }
}
