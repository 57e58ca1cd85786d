/*
 * Runnable that, when run, asks the home fragment to add its loading item to the list.
 */
package com.tortavo.fragments;

class HomeDelayedTask implements Runnable
{
    final HomeFragment fragment;

    HomeDelayedTask( HomeFragment homeFragment )
    {
        this.fragment = homeFragment;
    }

    @Override
    public void run()
    {
        fragment.addLoadingItem();

    }
}
