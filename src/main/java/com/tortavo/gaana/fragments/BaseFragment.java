/*
 * Base fragment that holds an optional creation listener for subclasses to notify;
 * onActivityCreated only defers to the platform and does not call that listener itself.
 */
package com.tortavo.gaana.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    protected OnCreatedListner onCreatedListner;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setOnCreatedListner(OnCreatedListner listner) {
        onCreatedListner = listner;
    }

    public interface OnCreatedListner {
        void onCreated(Fragment fragment);
    }
}
