/*
 * Stores, reads and removes single string values in SharedPreferences, opening a preferences file
 * named after each key in private mode 0.
 */
package com.tortavo.library.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;

public class PreferencesHelper 
{
	private Context context = null;
	private Display display	= null;
	private float dens = 0;
	
	private SharedPreferences preferences = null;
	private SharedPreferences.Editor editor = null;
	
	public PreferencesHelper(Context ctx)
	{
		context = ctx;
	}
	
	public void removeValue(String key)
	{
		preferences = context.getSharedPreferences(key, 0);
		editor = preferences.edit();	
		editor.remove(key);
		editor.apply();
	}
	
	public void saveValue(String key,String newObj)
	{
		preferences = context.getSharedPreferences(key, 0);
		editor = preferences.edit();	
		editor.putString(key, newObj);
		// apply commits to memory at once and writes to disk in the background, so loadValue sees
		// the new value immediately.
		editor.apply();
	}
	
	public String loadValue (String key)
	{			
		preferences = context.getSharedPreferences(key, 0);		
		return preferences.getString(key, null);
	}	
}
