/*
 * Maps each dashboard button to a screen by position in two parallel arrays. onCreate registers
 * this activity as click listener on every id in BUTTONS. onClick finds the clicked id's index and
 * starts the class at that index in SCREENS with a slide transition. The other screens come back
 * here through BaseActivity's CLEAR_TOP intent, and back on this screen finishes it and sends the
 * task to the background.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorvitra.indianrailenquiry.R;

/**
 * The hub: one button for each enquiry screen. Back leaves the app.
 */
public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each button id opens the screen at the same index.
     */
    static final int[] BUTTONS = {
            R.id.dashboard_fare_enquiry_button,
            R.id.dashboard_train_info_button,
            R.id.dashboard_train_between_stations_button,
            R.id.dashboard_saved_routes_button,
            R.id.dashboard_live_status_button,
            R.id.dashboard_train_arrivals_button,
            R.id.dashboard_pnr_status_button,
            R.id.dashboard_booking_history_button,
            R.id.dashboard_notifications_button,
            R.id.dashboard_cancelled_trains_button,
            R.id.dashboard_rescheduled_trains_button,
            R.id.dashboard_station_name_to_code_button,
            R.id.dashboard_station_code_to_name_button};
    /**
     * Must keep the same length and order as BUTTONS. For example, index 4 pairs
     * dashboard_live_status_button with ActivityLiveStatus; a button added without its screen
     * makes onClick index past the end of this array.
     */
    static final Class<?>[] SCREENS = {
            FareEnquiry.class,
            FindTrainName.class,
            TrainBetweenStation.class,
            SavedRoutesActivity.class,
            ActivityLiveStatus.class,
            TrainArrivalDisplay.class,
            PnrActivity.class,
            UpcomingJourneyActivity.class,
            NotificationActivity.class,
            ActivityCancelledTrain.class,
            ActivityRescheduledTrains.class,
            StationNameToCode.class,
            StationCodeToName.class};

    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        for (int id : BUTTONS) {
            // Every listed id must exist in activity_dashboard, or findViewById returns null and
            // onCreate throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Linear scan over the 13 ids: a click on the live status button matches at i = 4 and
        // starts SCREENS[4].
        for (int i = 0; i < BUTTONS.length; i++) {
            if (v.getId() == BUTTONS[i]) {
                startActivity(new Intent(DashBoardActivity.this, SCREENS[i]));
                overridePendingTransition(R.anim.right_in, R.anim.exit_left);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
            // moveTaskToBack(true) moves the whole task behind other apps, so back leaves the app
            // instead of revealing a screen below.
            moveTaskToBack(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
