package com.tortavo.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortavo.gaana.application.GaanaApplication;

import java.util.Random;

/**
 * Helpers shared by the app's screens and managers.
 */
public class Util {

	/**
	 * One generator shared by all callers.
	 */
	private static final Random random = new Random();

	/**
	 * Fonts shipped in assets/fonts.
	 */
	public enum FontFamily {
		ROBOTO_REGULAR("fonts/Roboto-Regular.ttf");

		final String path;

		FontFamily(String path) {
			this.path = path;
		}
	}

	// True when a network is connected.
	public static boolean hasInternetAccess(Context context) {
		return com.quanemex.player.util.Util.hasInternetAccess(context);
	}

	// A uniform index in [0, size).
	public static int getRandomIndex(int size) {
		// size must be positive, since nextInt throws for 0 or less. Size 5 gives 0 to 4.
		return random.nextInt(size);
	}

	// Sets the font on every TextView in the view and its children.
	public static void applyFont(Context context, View view, FontFamily fontFamily) {
		// A new Typeface is created from the asset for every TextView found.
		if (view instanceof TextView) {
			((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), fontFamily.path));
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Recurses into nested groups, so the whole view tree is covered.
			for (int i = 0; i < group.getChildCount(); i++) {
				applyFont(context, group.getChildAt(i), fontFamily);
			}
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	// The app's versionName, or "" when the package cannot be read.
	public static String getAppVersion() {
		// Uses the application context, so callers need not pass one.
		Context context = GaanaApplication.getContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	// Device words that ads can be targeted on.
	public static String getDeviceTargetingInfo(Context context) {
		// Ends with a space so more words can be appended; cleanTargetingString trims it off.
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " ";
	}

	// Keeps letters, digits and single spaces.
	public static String cleanTargetingString(String targeting) {
		// Characters are stripped before spaces are collapsed, so "a - b" becomes "a b" and
		// "Android 8.1" becomes "Android 81".
		return targeting.replaceAll("[^A-Za-z0-9 ]", "").replaceAll(" +", " ").trim();
	}
}
