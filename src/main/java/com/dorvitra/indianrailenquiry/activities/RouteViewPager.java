package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.PagerAdapter;

/**
 * Route of the train stored under "trainNumber" in the "railwayApp" preferences: a Route tab with
 * its stops, days and classes (TrainRoute) and a Map tab with the stops on the map
 * (RouteMapFragment).
 */
public class RouteViewPager extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_view_pager);
        setToolbar("Train Route");

        tabLayout = (TabLayout) findViewById(R.id.route_tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Route"));
        tabLayout.addTab(tabLayout.newTab().setText("Map"));
        viewPager = (ViewPager) findViewById(R.id.route_view_pager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
