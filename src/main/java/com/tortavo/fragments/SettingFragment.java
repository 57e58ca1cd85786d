/*
 * Builds a settings page in code and handles taps on it. onCreateView runs once, filling
 * settingsContainer in order: a streaming-quality title, a line and a three-way radio row, then a
 * general title, a line, six tapped rows each followed by a divider, and a version row; later
 * calls only reattach rootView. The fragment is the click listener for every tapped row, and
 * onClick chooses by tag type. String keys open the store page, a share chooser or a
 * WebViewsFragment. Integer tags 0, 1 and 2 set the radio buttons and save the quality under
 * TORTAVO_STREAMING_QUALITY_INTEGER, which createRadioItem reads back with 1 as the default.
 */
package com.tortavo.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanemex.hindibhajan.R;
import com.tortavo.fragments.WebViewsFragment.WebViewContent;
import com.tortavo.gaana.actionbar.ItemListActionBar;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.library.controls.CrossFadeImageView;
import com.tortavo.managers.DeviceResourceManager;
import com.tortavo.utilities.Util;

public class SettingFragment extends BaseGaanaFragment implements OnClickListener {
    private TextView actionBarTitle;
    View actionBar;
	/**
	 * Set in onCreateView before the first createHorizontalLine call, which depends on it.
	 */
	private LayoutInflater layoutInflater;
	private LinearLayout settingsContainer;
	/**
	 * Assigned by createRadioItem and reused by onClick to flip the radio buttons, so onClick on a
	 * quality row needs createRadioItem to have run.
	 */
	private RelativeLayout highItemLayout , mediumItemLayout , lowItemLayout ;
	private View rootView = null;
	private View createTitleStrip(String titleString) {
		// Inflated against settingsContainer with attachToRoot false, so the container supplies
		// layout params and the caller adds the view.
		View titleView = inflater.inflate(
				R.layout.view_settings_listitem_titlestrip, settingsContainer,
				false);
		TextView titleTextView = (TextView) titleView
				.findViewById(R.id.titleText);
		titleTextView.setText(titleString);		
		Util.applyFont(activityContext,titleView,Util.FontFamily.ROBOTO_REGULAR);
		return titleView;
	}


	private View createSimpleItem(String titleString, String uniqueKey) {
		View simpleItem = inflater.inflate(
				R.layout.view_settings_listitem_simple, settingsContainer,
				false);
		TextView titleTextView = (TextView) simpleItem
				.findViewById(R.id.headerText);
		titleTextView.setText(titleString);
		// This key is what onClick compares, ignoring case, to choose the action.
		simpleItem.setTag(uniqueKey);
		simpleItem.setOnClickListener(this);
		Util.applyFont(activityContext,simpleItem,Util.FontFamily.ROBOTO_REGULAR);
		return simpleItem;
	}
	
	
	/**
	 * Rows are tagged 2 (high), 1 (medium) and 0 (low), the same numbers that are saved as the
	 * streaming quality.
	 */
	private View createRadioItem(String highQualityTitle , String mediumQualityTitle , String lowQualityTitle, boolean defaultOption) {
		View radioItem = inflater.inflate(
				R.layout.view_settings_listitem_radiobutton, settingsContainer,
				false);
		TextView highQuality = (TextView) radioItem.findViewById(R.id.headerTextHigh);
		highQuality.setText(highQualityTitle);	
		TextView mediumQuality = (TextView) radioItem.findViewById(R.id.headerTextMedium);
		mediumQuality.setText(mediumQualityTitle);	
		TextView lowQuality = (TextView) radioItem.findViewById(R.id.headerTextLow);
		lowQuality.setText(lowQualityTitle);
		highItemLayout = (RelativeLayout) radioItem.findViewById(R.id.rl_radioItem_high);
		mediumItemLayout = (RelativeLayout) radioItem
				.findViewById(R.id.rl_radioItem_medium);
		lowItemLayout = (RelativeLayout) radioItem
				.findViewById(R.id.rl_radioItem_low);
		if (defaultOption == true) {
			highItemLayout.setTag(2);
			mediumItemLayout.setTag(1);
			lowItemLayout.setTag(0);
		} else {
			highItemLayout.setTag(2);
			mediumItemLayout.setTag(1);
			lowItemLayout.setTag(0);
		}
		// Saved value 0 checks low, 2 checks high, and anything else (1, an absent key giving the
		// default 1, or any other number) checks medium; a null DeviceResourceManager also ends in
		// the medium branch.
		if (DeviceResourceManager.getInstance(activityContext) != null
				&& (DeviceResourceManager.getInstance(activityContext)
						.getDataFromSharedPref(
								"TORTAVO_STREAMING_QUALITY_INTEGER",
								1, true)) == 0) {
			((RadioButton) mediumItemLayout.findViewById(R.id.radioItemMedium))
					.setChecked(false);
			((RadioButton) lowItemLayout.findViewById(R.id.radioItemLow))
					.setChecked(true);
			((RadioButton) highItemLayout.findViewById(R.id.radioItemHigh))
					.setChecked(false);
		} else if (DeviceResourceManager.getInstance(activityContext) != null
				&& (DeviceResourceManager.getInstance(activityContext)
						.getDataFromSharedPref(
								"TORTAVO_STREAMING_QUALITY_INTEGER",
								1, true)) == 2) {
			((RadioButton) mediumItemLayout.findViewById(R.id.radioItemMedium))
					.setChecked(false);
			((RadioButton) lowItemLayout.findViewById(R.id.radioItemLow))
					.setChecked(false);
			((RadioButton) highItemLayout.findViewById(R.id.radioItemHigh))
					.setChecked(true);
		} else {
			((RadioButton) mediumItemLayout.findViewById(R.id.radioItemMedium))
					.setChecked(true);
			((RadioButton) lowItemLayout.findViewById(R.id.radioItemLow))
					.setChecked(false);
			((RadioButton) highItemLayout.findViewById(R.id.radioItemHigh))
					.setChecked(false);
		}
		

		// Taps on any of the three rows go to onClick, which reads the Integer tag.
		highItemLayout.setOnClickListener(this);
		mediumItemLayout.setOnClickListener(this);
		lowItemLayout.setOnClickListener(this);

		Util.applyFont(activityContext, highItemLayout, Util.FontFamily.ROBOTO_REGULAR);
		Util.applyFont(activityContext,mediumItemLayout,Util.FontFamily.ROBOTO_REGULAR);
		Util.applyFont(activityContext, lowItemLayout, Util.FontFamily.ROBOTO_REGULAR);

		return radioItem;
	}

	private View createTextItem(String presetText) {
		View textItem = inflater.inflate(R.layout.view_settings_listitem_text,
				settingsContainer, false);
		// A null text hides the subheader with GONE, so it takes no space.
		if (presetText != null) {
			textItem.findViewById(R.id.subheaderText).setVisibility(
					View.VISIBLE);
			TextView titleTextView = (TextView) textItem
					.findViewById(R.id.subheaderText);
			titleTextView.setText(presetText);
		} else
			textItem.findViewById(R.id.subheaderText)
					.setVisibility(View.GONE);
		Util.applyFont(activityContext,textItem,Util.FontFamily.ROBOTO_REGULAR);		
		return textItem;
	}
	
	private View createDivider() {

		View divider = new View(activityContext);
		// The divider spans the parent width minus activity_horizontal_margin on each side.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
		lp.setMargins((int)getResources().getDimension(R.dimen.activity_horizontal_margin), 0, (int)getResources().getDimension(R.dimen.activity_horizontal_margin), 0);
		divider.setLayoutParams(lp);
		divider.setBackgroundColor(Color.parseColor("#3b3b3b"));
		int padingValue = (int)getResources().getDimension(R.dimen.activity_horizontal_margin);
		divider.setPadding(padingValue,  0, padingValue, 0);

		return divider;

	}
	
	private View createHorizontalLine() {
		return layoutInflater.inflate(R.layout.horizontal_line, settingsContainer, false);
	}

	/**
	 * actionBarTitle keeps this header's title view for onResume; INVISIBLE keeps the hidden
	 * icons' space in the bar.
	 */
	@Override
	public void addHeaderView(LinearLayout headerllMainContainer) {
		View view = new ItemListActionBar(activityContext).getPopulatedView();
		actionBarTitle = ((TextView) view.findViewById(R.id.actionBar_title));
		actionBarTitle.setText(getResources().getString(R.string.settings));
		actionBarTitle.setSelected(true);
		view.findViewById(R.id.ic_action_unfavorite).setVisibility(
				View.INVISIBLE);
		((CrossFadeImageView) view.findViewById(R.id.actionBar_image)).setImageResource(R.drawable.gaana_logo);
		view.findViewById(R.id.ic_action_setting).setVisibility(
				View.INVISIBLE);
		headerllMainContainer.addView(view);

		super.addHeaderView(headerllMainContainer);
	}

	@Override
	public void onClick(View v) {
		// Only the rows from createSimpleItem carry String tags; the radio rows carry Integer tags
		// and go to the else branch.
		if (v.getTag() instanceof String) {
			String temp = (String) v.getTag();
			if (temp.equalsIgnoreCase("TORTAVO_SETTINGS_RATE_APP")) {
				// The market: scheme needs a store app to handle it; without one a toast says so.
				try {
					// Opens the market: details page for this app's own package name.
					activityContext.startActivity(new Intent(
							"android.intent.action.VIEW", Uri
									.parse("market://details?id="
											+ activityContext.getPackageName())));
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(activityContext, "Android Market is not available on device to rate the application.", Toast.LENGTH_SHORT).show();
				}
			} else if (temp
					.equalsIgnoreCase("TORTAVO_SETTINGS_SHARE_APP")) {
				// The message/rfc822 type steers the chooser to email-style apps; the subject is
				// "Download" plus the app name and the body is the store link for this package.
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Download "	+ activityContext.getResources().getString(R.string.app_name));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activityContext.getPackageName());

				try {
					activityContext.startActivity(Intent.createChooser(
							emailIntent, getResources().getString(R.string.sendmail)
									+ "..."));
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(activityContext,	getResources().getString(R.string.no_email_clients) + ".",
							Toast.LENGTH_SHORT).show();
				}
			} else if (temp
					.equalsIgnoreCase("TORTAVO_SETTINGS_PRIVACY_POLICY_APP")) {
				// The four document keys each open a WebViewsFragment, passing the matching
				// WebViewContent constant's toString value under "WebViewContent" and showing it
				// through the host activity.
				WebViewsFragment webViewsFragment = new WebViewsFragment();
				Bundle arguments = new Bundle();
				arguments.putString("WebViewContent" , WebViewContent.PRIVACY_POLICY.toString());
				webViewsFragment.setArguments(arguments);
				((GaanaActivity) activityContext)
						.displayFragment(webViewsFragment);
	
			} 
			else if (temp
					.equalsIgnoreCase("TORTAVO_SETTINGS_TERMS_CONDITIONS_APP")) {
				WebViewsFragment webViewsFragment = new WebViewsFragment();
				Bundle arguments = new Bundle();
				arguments.putString("WebViewContent" , WebViewContent.TERMS_CONDITIONS.toString());
				webViewsFragment.setArguments(arguments);
				((GaanaActivity) activityContext)
						.displayFragment(webViewsFragment);
	
			}
			else if (temp
					.equalsIgnoreCase("TORTAVO_SETTINGS_ABOUT_TIMES_INTERNET_APP")) {
				WebViewsFragment webViewsFragment = new WebViewsFragment();
				Bundle arguments = new Bundle();
				arguments.putString("WebViewContent" , WebViewContent.ABOUT_TIL.toString());
				webViewsFragment.setArguments(arguments);
				((GaanaActivity) activityContext)
						.displayFragment(webViewsFragment);
	
			}
			else if (temp
					.equalsIgnoreCase("TORTAVO_SETTINGS_DISCLAIMER")) {
				WebViewsFragment webViewsFragment = new WebViewsFragment();
				Bundle arguments = new Bundle();
				arguments.putString("WebViewContent" , WebViewContent.DISCLAIMER.toString());
				webViewsFragment.setArguments(arguments);
				((GaanaActivity) activityContext)
						.displayFragment(webViewsFragment);
	
			}
	
		} else {
			// radio items carry the streaming quality as an Integer tag
			int idTag = (Integer) v.getTag();
		    // Each branch checks its own button, clears the other two, then clears and re-adds the
		    // saved value; tapping medium (tag 1) checks medium and saves 1.
		    if(idTag==1){
		    	((RadioButton)highItemLayout.findViewById(R.id.radioItemHigh)).setChecked(false);
		    	((RadioButton)mediumItemLayout.findViewById(R.id.radioItemMedium)).setChecked(true);
		    	((RadioButton)lowItemLayout.findViewById(R.id.radioItemLow)).setChecked(false);
		    	DeviceResourceManager.getInstance(activityContext).clearSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", true);
		    	DeviceResourceManager.getInstance(activityContext).addToSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", 1 ,true);
		    }
		    else if (idTag==2){
		    	((RadioButton)highItemLayout.findViewById(R.id.radioItemHigh)).setChecked(true);
		    	((RadioButton)mediumItemLayout.findViewById(R.id.radioItemMedium)).setChecked(false);
		    	((RadioButton)lowItemLayout.findViewById(R.id.radioItemLow)).setChecked(false);
		    	DeviceResourceManager.getInstance(activityContext).clearSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", true);
		    	DeviceResourceManager.getInstance(activityContext).addToSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", 2 ,true);
		    }
			 
			// Tag 0 (low) checks low, clears high and medium, and saves 0.
			if (idTag==0)
			{
		    	((RadioButton)highItemLayout.findViewById(R.id.radioItemHigh)).setChecked(false);
		    	((RadioButton)lowItemLayout.findViewById(R.id.radioItemLow)).setChecked(true);
		    	((RadioButton)mediumItemLayout.findViewById(R.id.radioItemMedium)).setChecked(false);
		    	DeviceResourceManager.getInstance(activityContext).clearSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", true);
		    	DeviceResourceManager.getInstance(activityContext).addToSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", 0, true);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The container is built only on the first call; on later calls the cached tree is reused.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container, savedInstanceState);
			contentView = inflateListLayout(R.layout.settings, rootView);
			// A separate action bar is inflated here; its backGroundView gets a
			// SettingTouchListener, and onResume sets its image and then hides it.
			actionBar = this.inflater.inflate(R.layout.actionbar_layout, null);
			OnTouchListener listener = new SettingTouchListener(this);
			(actionBar.findViewById(R.id.backGroundView))
					.setOnTouchListener(listener);
			layoutInflater = LayoutInflater.from(activityContext);

			settingsContainer = (LinearLayout) contentView
					.findViewById(R.id.settingsContainer);
			settingsContainer.setBackgroundColor(getResources().getColor(R.color.gaana_grey));
			settingsContainer.addView(createTitleStrip(getResources()
					.getString(R.string.streaming_quality)));
			settingsContainer.addView(createHorizontalLine());

			// createRadioItem also assigns the three row fields that onClick needs.
			View StreamingQualitySettingItem = createRadioItem(getResources().getString(R.string.stream_high) , getResources().getString(R.string.stream_medium) , getResources().getString(R.string.stream_low) , true);
			settingsContainer.addView(StreamingQualitySettingItem);

			settingsContainer.addView(createTitleStrip(getResources()
					.getString(R.string.general)));
			settingsContainer.addView(createHorizontalLine());
			settingsContainer.addView(createSimpleItem(getResources()
					.getString(R.string.rate_app),
					"TORTAVO_SETTINGS_RATE_APP"));
			settingsContainer.addView(createDivider());
			settingsContainer.addView(createSimpleItem(getResources()
					.getString(R.string.share_app),
					"TORTAVO_SETTINGS_SHARE_APP"));
			settingsContainer.addView(createDivider());
			settingsContainer.addView(createSimpleItem(getResources()
					.getString(R.string.privacy_policy),
					"TORTAVO_SETTINGS_PRIVACY_POLICY_APP"));
			settingsContainer.addView(createDivider());
			settingsContainer.addView(createSimpleItem(getResources()
					.getString(R.string.terms_conditons),
					"TORTAVO_SETTINGS_TERMS_CONDITIONS_APP"));
			settingsContainer.addView(createDivider());
			settingsContainer.addView(createSimpleItem(getResources()
					.getString(R.string.disclaimer),
					"TORTAVO_SETTINGS_DISCLAIMER"));
			settingsContainer.addView(createDivider());
			settingsContainer.addView(createSimpleItem(getResources()
					.getString(R.string.about_times_internet),
					"TORTAVO_SETTINGS_ABOUT_TIMES_INTERNET_APP"));
			settingsContainer.addView(createDivider());
			// The version row shows versionName from PackageManager; if the package lookup throws
			// NameNotFoundException, no version row is added.
			try {
				PackageInfo pInfo = activityContext.getPackageManager()
						.getPackageInfo(activityContext.getPackageName(), 0);
				String version = pInfo.versionName;
				View versionCodeLayout = createTextItem(getResources()
						.getString(R.string.app_version) + ": " + version);
				settingsContainer.addView(versionCodeLayout);
			} catch (NameNotFoundException e) {

			}
		}
		else
		{			
			// A View can have only one parent, so the cached tree is detached from its old parent
			// before it is returned again.
			if (rootView.getParent() != null)
				((ViewGroup) rootView.getParent()).removeView(rootView);
		}

		return rootView;

	}

	@Override
	public void onResume() {
		// actionBarTitle comes from addHeaderView, which must have run before this, or this
		// throws.
		actionBarTitle.setText(getResources().getString(R.string.settings));
		actionBarTitle.setSelected(true);
		(((CrossFadeImageView)actionBar.findViewById(R.id.actionBar_image))).setImageResource(R.drawable.gaana_logo);
		actionBar.findViewById(R.id.actionBar_image).setVisibility(View.GONE);
		((GaanaActivity) activityContext).title = getResources().getString(R.string.settings);
		hideAd();
		super.onResume();
	}

}
