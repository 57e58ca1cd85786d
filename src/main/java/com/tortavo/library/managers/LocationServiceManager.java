/*
 * Gets the device's country code by reverse-geocoding the last location known to the network
 * provider. One shared instance keeps the application context. A missing location, no address or
 * any exception gives the fixed string LOCATION_SERVICE_DISABLED.
 */
package com.tortavo.library.managers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * The country the device is in, from its last known location.
 */
public class LocationServiceManager {

	private static LocationServiceManager mInstance;
	private final Context mContext;

	private LocationServiceManager(Context context) {
		// Keeping the application context stops the singleton from holding on to the activity that
		// first asked for it.
		mContext = context.getApplicationContext();
	}

	public static synchronized LocationServiceManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new LocationServiceManager(context);
		}
		return mInstance;
	}

	// The country code, or "LOCATION_SERVICE_DISABLED" when no location can be had.
	public String getCountryName() {
		// Catches a SecurityException when location permission is missing and an IOException from
		// the geocoder, among others.
		try {
			LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				// Only one address is asked for, and only its country code is used.
				List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(),
						location.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					return addresses.get(0).getCountryCode();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "LOCATION_SERVICE_DISABLED";
	}
}
