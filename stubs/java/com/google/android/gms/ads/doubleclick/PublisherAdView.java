// Stand-in for the Google Mobile Ads SDK's DFP banner: a plain grey box marked "Ad" of the ad's
// size. A load always succeeds; there is no ad server here.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends TextView {
	private AdListener adListener;
	private String adUnitId;

	public PublisherAdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSizes(AdSize... adSizes) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSizes[0].getWidth() * density));
		setMinimumHeight((int) (adSizes[0].getHeight() * density));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(PublisherAdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}
}
