/*
 * Supplies a fresh fragment per tab for a pager. Position 0 gets a TrainRoute, position 1 gets a
 * RouteMapFragment, and getCount returns the tab count passed to the constructor.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorvitra.indianrailenquiry.Fragment.RouteMapFragment;
import com.dorvitra.indianrailenquiry.Fragment.TrainRoute;

public class PagerAdapter extends FragmentStatePagerAdapter{

    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new TrainRoute();
            case 1:
                return new RouteMapFragment();

            default:
                // Any position other than 0 or 1 yields null, so a tab count above two gives pages
                // without a fragment.
                return null;
        }

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
