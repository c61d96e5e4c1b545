/*
 * Fills in EnquiryActivity's date form for cancelled trains. The base class builds the screen,
 * converts the picked date to dd-MM-yyyy and calls request; this class sends that date with the
 * api_key string to RestApi.getCancelledTrains and wraps the answer in a CancelledTrainAdapter.
 * The Retrofit field is injected right after super.onCreate. No click can run before onCreate
 * returns, so request always finds it set.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.CancelledTrainAdapter;
import com.dorvitra.indianrailenquiry.models.CancelledTrainDetails;
import com.dorvitra.indianrailenquiry.models.CancelledTrains;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Screen that lists the trains cancelled on a date chosen from a date picker.
 */
public class ActivityCancelledTrain extends EnquiryActivity<CancelledTrains> {

    @Inject
    Retrofit retrofit;

    public ActivityCancelledTrain() {
        // The final true makes the base class attach the date picker to the field and run its text
        // through queryDate before request is called.
        super(R.layout.activity_cancelled_train, "Cancelled Trains", "Please select a date",
                "No trains are cancelled on this date", true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getNetComponent().inject(this);
    }

    @Override
    Call<CancelledTrains> request(String date) {
        return retrofit.create(RestApi.class).getCancelledTrains(date, getResources().getString(R.string.api_key));
    }

    @Override
    RecyclerView.Adapter adapter(CancelledTrains answer) {
        List<CancelledTrainDetails> trains = answer.getCancelledTrainDetailsList();
        // A null or empty list returns null. EnquiryActivity then clears the list and shows the
        // nothing-found toast instead of an empty list.
        return trains == null || trains.isEmpty() ? null : new CancelledTrainAdapter(this, trains);
    }
}
