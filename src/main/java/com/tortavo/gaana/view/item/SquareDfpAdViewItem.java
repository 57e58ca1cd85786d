/*
 * Places a DFP ad inside a list item, keyed by an ad name so that one ad view can be shared
 * through the hosting GaanaActivity. After construction, initiateAd either takes the activity's
 * existing ad view for that name and moves it into this layout, or it registers the name, builds
 * and loads a new PublisherAdView, and hands that view to the activity. When a load fails, the
 * name is reported back to the activity, and the home fragment is asked to refresh.
 */
package com.tortavo.gaana.view.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanemex.hindibhajan.R;
import com.tortavo.fragments.HomeFragment;
import com.tortavo.gaana.activities.GaanaActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public class SquareDfpAdViewItem extends LinearLayout {

    private LayoutParams layoutParams;
    private int paddingLeft;
    private int paddingLeftHalf;
    Context mContext;

    public SquareDfpAdViewItem(Context context) {
        this(context, null);
    }

    public SquareDfpAdViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    private boolean isAdLoaded = false;
    private AdSize adSize;
    PublisherAdView dfpAdView;
    private int width = 0;

    /**
     * The context given at construction must be a GaanaActivity, because it is cast without a
     * check and any other type throws ClassCastException. columnCount selects the left padding,
     * and adName is the key under which the activity stores the ad view.
     */
    public void initiateAd(String adUnitId, int columnCount,
            final String adName, final View view) {
        final GaanaActivity activity = (GaanaActivity) mContext;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        // This is half the screen width in pixels; for example, a 1080 px wide display gives a 540
        // by 540 square for layoutParams.
        width = displaymetrics.widthPixels / 2;
        paddingLeft = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        paddingLeftHalf = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_half);
        layoutParams = new LayoutParams(width, width);

        int paddingToBeTaken = 0;
        // Column 0 gets the full horizontal margin as left padding, and every other column gets
        // half of it.
        if (columnCount == 0) {
            paddingToBeTaken = (int) getResources().getDimension(
                    R.dimen.activity_horizontal_margin);
        } else {
            paddingToBeTaken = (int) getResources().getDimension(
                    R.dimen.activity_horizontal_margin_half);
        }

        // Reuse an already loaded ad view held by the activity instead of requesting a new one
        if (activity.isAdViewPopulated(adName)) {
            dfpAdView = activity.getCustomDFPAdView(adName);
            // Clears whatever this item held before, so that only the one ad view remains.
            removeAllViews();
            // A view can have only one parent, and addView throws IllegalStateException if the
            // shared ad view is still attached elsewhere, so it is detached first.
            if (dfpAdView.getParent() != null) {
                ((ViewGroup) dfpAdView.getParent()).removeView(dfpAdView);
            }
            setPadding(paddingToBeTaken, 0, 0, 0);
            addView(dfpAdView);
        } else {
            activity.addDfpAdName(adName);
            int AD_WIDTH = getResources().getInteger(
                    R.integer.grid_ad_width_new);
            int AD_HEIGHT = getResources().getInteger(
                    R.integer.grid_ad_height_new);
            // The width and height come from integer resources; AdSize reads them as
            // density-independent pixels.
            adSize = new AdSize(AD_WIDTH, AD_HEIGHT);
            dfpAdView = new PublisherAdView(
                    mContext.getApplicationContext());

            dfpAdView.setAdSizes(adSize);
            dfpAdView.setAdUnitId(adUnitId);
            String[] tortaVoAppStats = ((GaanaActivity)mContext).getTortaVoAppStats();
            PublisherAdRequest.Builder adPrms = new PublisherAdRequest.Builder();
            Bundle bundle = new Bundle();
            // The app stats string array travels with the ad request as network extras under the
            // key App_CP.
            bundle.putStringArray("App_CP", tortaVoAppStats);
            adPrms.addNetworkExtras(new AdMobExtras(bundle));
            dfpAdView.loadAd(adPrms.build());
            dfpAdView.setAdListener(new AdListener() {

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    ((GaanaActivity) mContext).addFailedAds(adName);
                    if (((GaanaActivity) mContext).getCurrentFragment() instanceof HomeFragment) {
                        ((GaanaActivity) mContext).getCurrentFragment()
                                .onDataRefresh();
                    }
                    super.onAdFailedToLoad(errorCode);
                }

                @SuppressLint("NewApi")
                @Override
                public void onAdLoaded() {
                }
            });
            setPadding(paddingToBeTaken, 0, 0, 0);
            // Stores the new view on the activity so that later calls with this adName can fetch
            // it through getCustomDFPAdView.
            activity.addDfpAdView(dfpAdView);
            removeAllViews();
            addView(dfpAdView);
        }

    }
}
