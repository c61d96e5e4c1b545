/*
 * Shows the saved journey list. onCreate sets up the toolbar as an up-enabled action bar, fills
 * two tab rows (status and transport type), loads journey records from IREDatabase once and binds
 * them to a vertical RecyclerView through UpcomingJourneryCardAdapter. The back arrow and the back
 * key both leave through onBackPressed, which finishes this screen and returns to
 * DashBoardActivity.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.UpcomingJourneryCardAdapter;
import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.JourneyDetailsModel;

import java.util.List;

public class UpcomingJourneyActivity extends AppCompatActivity {
    RecyclerView upcomingJourneyRecyclerView;
    IREDatabase db;
    List<JourneyDetailsModel> journeyDetailList;
    TabLayout tabLayout,journeyTypeTabLayout;
    Toolbar toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_journey);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Any failure while styling the action bar is caught and printed, so the screen still
        // builds with a plain toolbar.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle("       Booking History");
        } catch (Exception e) {
            e.printStackTrace();
        }
        db = new IREDatabase(this);
        upcomingJourneyRecyclerView = (RecyclerView)findViewById(R.id.upcoming_journey_recycler_view);
        tabLayout = (TabLayout)findViewById(R.id.upcoming_journey_tab_layout);
        journeyTypeTabLayout = (TabLayout)findViewById(R.id.upcoming_journey_type_tab_layout);
        // A RecyclerView draws nothing without a layout manager, so it is set here before the
        // adapter is attached below.
        upcomingJourneyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tabs are only added here, and this class registers no selection listener, so choosing a
        // tab does not reload the list.
        tabLayout.addTab(tabLayout.newTab().setText("Upcoming"));
        tabLayout.addTab(tabLayout.newTab().setText("Completed"));
        tabLayout.addTab(tabLayout.newTab().setText("Cancelled"));
        journeyTypeTabLayout.addTab(journeyTypeTabLayout.newTab().setText("ALL"));
        journeyTypeTabLayout.addTab(journeyTypeTabLayout.newTab().setText("").setIcon(R.drawable.ic_train_white_menu));
        journeyTypeTabLayout.addTab(journeyTypeTabLayout.newTab().setText("").setIcon(R.drawable.ic_flight_white_menu));
        journeyTypeTabLayout.addTab(journeyTypeTabLayout.newTab().setText("").setIcon(R.drawable.ic_bus_white_menu));
        journeyTypeTabLayout.addTab(journeyTypeTabLayout.newTab().setText("").setIcon(R.drawable.ic_taxi_white_menu));
        // The details screen runs the same query with a PNR and 1. Here it is called with null and
        // 0, and the returned list goes straight to the adapter.
        journeyDetailList = db.getJourneyDetails(null, 0);
        Log.wtf("Received Journey List","-------------------"+journeyDetailList);
        upcomingJourneyRecyclerView.setAdapter(new UpcomingJourneryCardAdapter(this,journeyDetailList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is routed to the back handling
        // below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this screen finishes and DashBoardActivity starts.
        // CLEAR_TOP brings an existing dashboard in the task to the front and removes the
        // activities above it, and the slide animations replace the default transition.
        super.onBackPressed();
        try {
            finish();
            Intent intent = new Intent(UpcomingJourneyActivity.this, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
