/*
 * Reads a station code and an hours window and checks that both are filled. It then calls the
 * arrivals endpoint asynchronously through the injected Retrofit. BaseActivity's progress
 * indicator is shown before the call and dismissed in both callbacks. A non-empty list is bound to
 * the RecyclerView; any other response shows a not-found toast. A network failure only closes the
 * progress indicator.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.TrainArrivalAdpater;
import com.dorvitra.indianrailenquiry.models.TrainArrivalAtStation;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen that lists the trains due at a station within the given number of hours. A card's route
 * button opens that train's route.
 */
public class TrainArrivalDisplay extends BaseActivity implements View.OnClickListener {

    EditText stationCode, hours;
    Button findTrains;
    RecyclerView recyclerView;

    /**
     * Package-private, so its members injector can assign it.
     */
    @Inject
    Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_arrival);
        setToolbar("Trains At Station");

        stationCode = (EditText) findViewById(R.id.train_arrival_station_code);
        hours = (EditText) findViewById(R.id.train_arrival_hours);
        findTrains = (Button) findViewById(R.id.train_arrival_button);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_train_arrival);
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        // The listener is set after injection above, so no click can run before retrofit is
        // assigned.
        findTrains.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            String station = stationCode.getText().toString().trim();
            String window = hours.getText().toString().trim();
            // Each field is checked on its own inside this branch, so when both are empty both
            // show an error before the method returns.
            if (station.equalsIgnoreCase("") || window.equalsIgnoreCase("")) {
                if (station.equalsIgnoreCase("")) {
                    stationCode.setError("Enter Station Code");
                }
                if (window.equalsIgnoreCase("")) {
                    hours.setError("Enter Hours");
                }
                return;
            }

            showProgress();

            // The hours text is sent as typed, for example "4". The API key is read from string
            // resources on each click.
            retrofit.create(RestApi.class).getTrainArrivals(station, window, getResources().getString(R.string.api_key)).enqueue(new Callback<TrainArrivalAtStation>() {
                @Override
                public void onResponse(Call<TrainArrivalAtStation> call, Response<TrainArrivalAtStation> response) {
                    dismissProgress();
                    TrainArrivalAtStation arrivals = response.body();
                    // An unsuccessful status, a null body, a null list and an empty list all lead
                    // to the same toast.
                    if (response.isSuccessful() && arrivals != null && arrivals.getTrainAtStationList() != null
                            && arrivals.getTrainAtStationList().size() > 0) {
                        // Set on every successful response, so a new search replaces the list
                        // shown before.
                        recyclerView.setLayoutManager(new LinearLayoutManager(TrainArrivalDisplay.this));
                        recyclerView.setAdapter(new TrainArrivalAdpater(TrainArrivalDisplay.this, arrivals.getTrainAtStationList()));
                    } else {
                        Toast.makeText(TrainArrivalDisplay.this, "Sorry, No Train Found..", Toast.LENGTH_SHORT).show();
                    }
                }

                // Closes the progress indicator only. The user sees no message on a network
                // failure.
                @Override
                public void onFailure(Call<TrainArrivalAtStation> call, Throwable throwable) {
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
