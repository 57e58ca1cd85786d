/*
 * Builds a shared fragment shell: onCreateView inflates fragment_home, creates a publisher banner
 * ad view sized from integer resources and records the display metrics. inflateListLayout then
 * fills the root's containerLayout for subclasses in a fixed order: grey background, a header from
 * the addHeaderView hook, a one-pixel divider, the hidden ad view, and finally the subclass
 * layout. Subclasses adjust behaviour through overridable hooks such as getAdUnitId and
 * addHeaderView. onCreateView must run before inflateListLayout, loadAd, hideAd or
 * showInterstitialAd, because it assigns activityContext and adView. The host activity must be a
 * GaanaActivity, since showInterstitialAd and onResume cast to it.
 */
package com.tortavo.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.managers.LotameManager;
import com.tortavo.services.AlertDialogHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class BaseGaanaFragment extends Fragment {
    /**
     * Stays null until onCreateView runs, so every method that uses it or casts it depends on that
     * call having happened.
     */
    protected Context activityContext = null;
    protected LayoutInflater inflater;
    public View contentView;
    public DisplayMetrics displayMetrics;
    private AlertDialogHelper activityHelper;
    private View fragmentView = null;
    /**
     * Created fresh in each onCreateView; loadAd, hideAd and showInterstitialAd dereference it
     * without a null check.
     */
    PublisherAdView adView = null;
    private boolean adsEnabled = false;

    /**
     * Must run once per adView, because Android's addView throws IllegalStateException when the
     * child already has a parent.
     */
    private void addAdToLayout(LinearLayout containerLayout) {
        containerLayout.addView(adView);
        containerLayout.setBackgroundColor(getResources().getColor(R.color.gaana_grey));
        adView.setVisibility(View.GONE);
        View view = new View(activityContext);
        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        view.setLayoutParams(viewLayoutParams);
        view.setBackgroundColor(Color.BLACK);
    }

    /**
     * Precondition: fragmentLayout contains a LinearLayout with id containerLayout, and
     * onCreateView has already set activityContext.
     */
    protected View inflateListLayout(int layoutId, View fragmentLayout) {
        inflater = LayoutInflater.from(getActivity().getBaseContext());
        LinearLayout containerLayout = (LinearLayout) fragmentLayout
                .findViewById(R.id.containerLayout);
        containerLayout.setBackgroundColor(getResources().getColor(R.color.gaana_grey));
        // The header is added first, so it sits above the divider, the ad and the inflated
        // content.
        addHeaderView(containerLayout);
        View view = new View(activityContext);
        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(viewLayoutParams);
        view.setBackgroundColor(activityContext.getResources().getColor(R.color.gaana_listview_divider));
        containerLayout.addView(view);
        addAdToLayout(containerLayout);
        // Because a non-null root is passed, inflate attaches the layout and returns
        // containerLayout itself, not the inflated layout's root; subclasses call findViewById on
        // this result.
        View layoutView = inflater.inflate(layoutId, containerLayout);
        return layoutView;
    }

    /**
     * Read once in onCreateView to set the ad unit, so an override must not rely on state set
     * after onCreateView.
     */
    public String getAdUnitId() {
        return "";
    }

    /**
     * Called from inflateListLayout; subclasses override it to add their action bar above the
     * divider.
     */
    public void addHeaderView(LinearLayout containerLayout) {
    }

    protected void setAdsEnabled(boolean isEnable) {
        adsEnabled = isEnable;
    }

    /**
     * Reloads the banner with a listener bound to this fragment, then asks the host activity to
     * show its interstitial.
     */
    public void showInterstitialAd() {
        adView.setAdListener(new BaseAdListener(BaseGaanaFragment.this));
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
        ((GaanaActivity) activityContext).showInterstitialAd();
    }

    public void loadAd() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    public void hideAd() {
        adView.setVisibility(View.GONE);

    }


    /*
     * This method is to be called when data has changed and Fragments needs to update its UI.
     */
    public void onDataRefresh() {

    }

    public String getFavoriteTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_home, container, false);
        activityHelper = new AlertDialogHelper(this.getActivity());
        activityContext = getActivity();
        AdSize adSize = new AdSize(getResources().getInteger(R.integer.ad_header_width_int), getResources().getInteger(R.integer.ad_header_height_int));
        // Built on the application context rather than the activity, so the ad view does not hold
        // the activity as its context.
        adView = new PublisherAdView(activityContext.getApplicationContext());
        adView.setAdSizes(adSize);
        adView.setAdUnitId(getAdUnitId());
        // Hands the new ad view to the manager singleton right after its size and unit are set.
        LotameManager.getInstance().performDfpNativeAdRequest(activityContext,adView);

        this.inflater = LayoutInflater.from(getActivity());
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return fragmentView;
    }

    /**
     * Reports this fragment to the host activity before the framework's onResume runs.
     */
    @Override
    public void onResume() {
        ((GaanaActivity) activityContext).updatedFragment(this);
        super.onResume();
    }
}
