package com.tortavo.fragments;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to a fragment's header ad: shows it when it loads, hides it when it fails.
 */
class BaseAdListener extends AdListener {

	final BaseGaanaFragment fragment;

	BaseAdListener(BaseGaanaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdLoaded() {
		fragment.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Every failure hides the ad, whatever the error code, which is only passed on to the
		// superclass.
		fragment.hideAd();
		super.onAdFailedToLoad(errorCode);
	}
}
