/*
 * Builds one tab per entry of the static class list, then sizes the pager adapter from the tab
 * count that results. Two listeners keep the selected tab and the visible page in step in both
 * directions.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.SeatAvailabilityPagerAdapter;

import java.util.ArrayList;

/**
 * Seat availability: one tab per class code in classArrayList, each a SeatAvailabilityFragment.
 */
public class SeatAvailabilityViewPager extends BaseActivity {

    /**
     * Static, so it must be filled before this activity is created. If it is null, the loop
     * throws, the catch logs the error, and no adapter or listeners are set.
     */
    public static ArrayList<String> classArrayList;

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_availability);
        setToolbar("Seat Availability");

        tabLayout = (TabLayout) findViewById(R.id.seat_availability_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.seat_availability_view_pager);
        try {
            for (String classCode : classArrayList) {
                tabLayout.addTab(tabLayout.newTab().setText(classCode));
            }
            // The adapter receives only the count. With classes A and B it makes two pages,
            // matching the two tabs added above.
            viewPager.setAdapter(new SeatAvailabilityPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
