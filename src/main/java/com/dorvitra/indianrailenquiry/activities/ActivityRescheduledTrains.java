/*
 * Fills in EnquiryActivity's date form for rescheduled trains. The base class builds the screen,
 * turns the picked date into dd-MM-yyyy and calls request; this class sends that date with the
 * api_key string to RestApi.getRescheduledTrains and wraps the answer in a RescheduleTrainAdapter.
 * Retrofit is injected right after super.onCreate, before any click can call request.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.RescheduleTrainAdapter;
import com.dorvitra.indianrailenquiry.models.RescheduleTrainInfo;
import com.dorvitra.indianrailenquiry.models.RescheduleTrains;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Screen that lists the trains rescheduled on a date chosen from a date picker.
 */
public class ActivityRescheduledTrains extends EnquiryActivity<RescheduleTrains> {

    @Inject
    Retrofit retrofit;

    public ActivityRescheduledTrains() {
        // The final true turns on the date picker for the field. It also makes the base class
        // convert the shown date with queryDate before request.
        super(R.layout.activity_rescheduled_trains, "Rescheduled Trains", "Please select a date",
                "No trains are rescheduled on this date", true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getNetComponent().inject(this);
    }

    @Override
    Call<RescheduleTrains> request(String date) {
        return retrofit.create(RestApi.class).getRescheduledTrains(date, getResources().getString(R.string.api_key));
    }

    @Override
    RecyclerView.Adapter adapter(RescheduleTrains answer) {
        List<RescheduleTrainInfo> trains = answer.getRescheduleTrainInfoList();
        // A null or empty list returns null. EnquiryActivity treats that as nothing found: it sets
        // no list and shows the "No trains are rescheduled on this date" toast.
        return trains == null || trains.isEmpty() ? null : new RescheduleTrainAdapter(this, trains);
    }
}
