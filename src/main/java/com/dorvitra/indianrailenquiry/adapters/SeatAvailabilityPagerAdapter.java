/*
 * Supplies the pages of a tabbed seat-availability ViewPager. Every position gets a new
 * SeatAvailabilityFragment with no arguments, and the page count is the tab count fixed in the
 * constructor.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorvitra.indianrailenquiry.Fragment.SeatAvailabilityFragment;

public class SeatAvailabilityPagerAdapter extends FragmentStatePagerAdapter
{

    /**
     * Set only in the constructor; nothing here changes it later.
     */
    int mNumOfTabs;

    public SeatAvailabilityPagerAdapter(FragmentManager fm, int numOfTabs)
    {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position)
    {
        return new SeatAvailabilityFragment();
    }

    @Override
    public int getCount()
    {
        return mNumOfTabs;
    }
}
