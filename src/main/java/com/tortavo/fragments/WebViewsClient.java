/*
 * WebViewClient holding a reference to its fragment; it overrides page-finished with an empty
 * body, so nothing extra happens when a page loads.
 */
package com.tortavo.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewsClient extends WebViewClient {
	final WebViewsFragment fragment;
	
	WebViewsClient(WebViewsFragment webViewsFragment) {
		this.fragment = webViewsFragment;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
	}
}
