/*
 * Shows three fixed intro texts in a pager, and its start button saves the first-run flag and
 * moves on. The pager adapter builds a plain TextView for each page. That view is also the key
 * ViewPager uses to track the page.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;

/**
 * First-run intro. Its button stores singletonCount = 1, which Login reads to skip the intro
 * afterwards, and opens SplashScreen.
 */
public class SliderActivity extends AppCompatActivity {

    /**
     * Page order follows this array. getCount and instantiateItem both read it, so adding an entry
     * adds a page.
     */
    static final String[] PAGES = {
            "Check PNR status, live running status and trains arriving at a station",
            "Find trains between two stations, their fares and seat availability",
            "Save train routes and see your bookings and notifications"};

    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        viewPager = (ViewPager) findViewById(R.id.slider_view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity comparison works because instantiateItem returns the added view itself
                // as the key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(SliderActivity.this);
                page.setGravity(Gravity.CENTER);
                // TextView.setTextSize(float) treats 22 as scaled pixels.
                page.setTextSize(22);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem added, so the container does not keep
                // pages that have scrolled out of range.
                container.removeView((View) object);
            }
        });

        findViewById(R.id.slider_start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the flag is stored before SplashScreen opens.
                // The finish() below keeps the intro off the back stack.
                getSharedPreferences("railwayApp", Context.MODE_PRIVATE).edit().putInt("singletonCount", 1).commit();
                startActivity(new Intent(SliderActivity.this, SplashScreen.class));
                overridePendingTransition(R.anim.right_in, R.anim.exit_left);
                finish();
            }
        });
    }
}
