/*
 * Touch listener for the settings screen's action bar. On finger-down it shows the background view
 * as pressed and runs the activity's back handling. It returns true for every event, so it
 * consumes all touches on the view, including moves and lifts.
 */
package com.tortavo.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.activities.GaanaActivity;

class SettingTouchListener implements View.OnTouchListener
{

	final SettingFragment fragment;

	SettingTouchListener(SettingFragment settingFragment)
	{
		this.fragment = settingFragment;
	}
	@Override
	public boolean onTouch( View v, MotionEvent event )
	{
		int eventaction = event.getAction();
		switch ( eventaction )
		{
			case MotionEvent.ACTION_DOWN:
				fragment.actionBar.findViewById(R.id.backGroundView).setPressed(true);
				((GaanaActivity) fragment.activityContext).onBackPressedHandling();
				break;
		}
		return true;
	}
}
