/*
 * Shows one fixed web page under a listing-style action bar. onCreateView reads the page choice
 * from the "WebViewContent" argument, picks a title and URL for it and loads that URL. onResume
 * later writes the lowercased title into the action bar view built in addHeaderView, so that
 * header must exist before onResume runs.
 */
package com.tortavo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.actionbar.ItemListActionBar;
import com.tortavo.library.controls.CrossFadeImageView;

import java.util.Locale;

public class WebViewsFragment extends BaseGaanaFragment {
	
	/**
	 * Set in onCreateView and read again in onResume for the action bar title; DEEP_LINKING leaves
	 * it empty.
	 */
	private String pageTitle = "";

	private String pageUrl = "";
	private View actionBarView;

	@Override
	public void addHeaderView(LinearLayout mainContainer) {
		actionBarView = new ItemListActionBar(activityContext).getPopulatedView();
		// INVISIBLE rather than GONE, so the hidden settings and favourites icons still keep their
		// space in the action bar layout.
		actionBarView.findViewById(R.id.ic_action_setting).setVisibility(View.INVISIBLE);
		actionBarView.findViewById(R.id.ic_action_unfavorite).setVisibility(View.INVISIBLE);
		mainContainer.addView(actionBarView);
		super.addHeaderView(mainContainer);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		contentView = inflateListLayout(R.layout.web_views, view);
		
		WebView webView = (WebView) contentView.findViewById(R.id.webView);
		// Enum.valueOf needs the exact constant name, such as "PRIVACY_POLICY". It throws
		// IllegalArgumentException for any other string and NullPointerException when the argument
		// is missing.
		WebViewContent webViewContent = WebViewContent.valueOf(getArguments().getString("WebViewContent"));
		TextView tvCurrentViewTag = (TextView) contentView.findViewById(R.id.tvCurrentViewTag);

		switch (webViewContent) {
		case PRIVACY_POLICY:
			pageTitle = "Privacy Policy";
			pageUrl = "http://api.musicapp.example/index.php?type=privacy_policy&subtype=app ";
			break;
		case TERMS_CONDITIONS:
			pageTitle = "Terms & Conditions";
			pageUrl = "http://api.musicapp.example/index.php?type=terms_conditions&subtype=app";
			break;
		case OUR_PARTNERS:
			pageTitle = "Our Partners";
			pageUrl = "http://m.musicapp.example/partner.html";
			break;
		case ABOUT_TIL:
			pageTitle = "About Acme";
			pageUrl = "http://m.musicapp.example/company.html";
			break;
		case DEEP_LINKING:
			pageTitle = "";
			pageUrl = "http://musicapp.example/album/kaanchi";
			break;
		case DISCLAIMER:
			pageTitle = "disclaimer";
			pageUrl = "http://musicapp.example/disclaimer1.html";
			break;
		}
		// The tag gets the title text but is hidden on the next line, so the title is shown only
		// in the action bar.
		tvCurrentViewTag.setText(pageTitle.toLowerCase(Locale.ENGLISH));
		
		tvCurrentViewTag.setVisibility(View.GONE);
		
		webView.loadUrl(pageUrl);
		WebViewClient webViewClient = new WebViewsClient(this);
		webView.setWebViewClient(webViewClient);
		return view;
	}

	@Override
	public void onPause () {
		super.onPause();
	}
	
	/**
	 * Lowercasing with Locale.ENGLISH keeps the result independent of the device locale; "Terms &
	 * Conditions" becomes "terms & conditions".
	 */
	@Override
	public void onResume() {
		((TextView) actionBarView.findViewById(R.id.actionBar_title)).setText(pageTitle.toLowerCase(Locale.ENGLISH));
		((TextView) actionBarView.findViewById(R.id.actionBar_title)).setSelected(true);
		((CrossFadeImageView) actionBarView.findViewById(R.id.actionBar_image)).setImageResource(R.drawable.gaana_logo);
		
		super.onResume();
	}

	// Page to show; looked up by name from the "WebViewContent" argument
	public enum WebViewContent {
		PRIVACY_POLICY,
		TERMS_CONDITIONS,
		OUR_PARTNERS, 
		ABOUT_TIL,
		DEEP_LINKING,
		DISCLAIMER
	}
}
