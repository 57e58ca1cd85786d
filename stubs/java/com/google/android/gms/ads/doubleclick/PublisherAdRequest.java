// Stand-in for the Google Mobile Ads SDK's DFP ad request: keywords and extras, sent nowhere.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {
	final List<String> keywords;
	final List<AdMobExtras> extras;

	PublisherAdRequest(Builder builder) {
		keywords = new ArrayList<String>(builder.keywords);
		extras = new ArrayList<AdMobExtras>(builder.extras);
	}

	public static final class Builder {
		final List<String> keywords = new ArrayList<String>();
		final List<AdMobExtras> extras = new ArrayList<AdMobExtras>();

		public Builder addKeyword(String keyword) {
			keywords.add(keyword);
			return this;
		}

		public Builder addNetworkExtras(AdMobExtras networkExtras) {
			extras.add(networkExtras);
			return this;
		}

		public PublisherAdRequest build() {
			return new PublisherAdRequest(this);
		}
	}
}
