/*
 * As soon as the screen is created, reads the source, destination and date that
 * TrainBetweenStation stored in "railwayApp". It converts the date for the API and requests the
 * trains between the two stations. The layout manager is set up front; the adapter is set only
 * when a non-empty list arrives. Other responses give a toast, and a network failure only closes
 * the progress indicator.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.TrainBetweenStationAdapter;
import com.dorvitra.indianrailenquiry.models.TrainBetweenStation;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.text.ParseException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists the trains between the stations stored by the TrainBetweenStation form, on its date.
 */
public class TrainBetweenStationDisplay extends BaseActivity {

    RecyclerView recyclerView;
    SharedPreferences preferences;
    /**
     * queryDate stays null if converting travelDate fails.
     */
    String sourceStation, destinationStation, travelDate, queryDate;

    @Inject
    Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_between_station_display);
        setToolbar("Trains Between Stations");

        recyclerView = (RecyclerView) findViewById(R.id.train_btn_stn_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        preferences = getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        // The empty-string defaults apply when a key was never written; the request then goes out
        // with empty values.
        sourceStation = preferences.getString("sourceStation", "");
        destinationStation = preferences.getString("destinationStation", "");
        travelDate = preferences.getString("travelDate", "");
        try {
            // The form stores the picker's d/M/yyyy; the API takes dd-MM-yyyy.
            queryDate = queryDate(travelDate);
        } catch (ParseException e) {
            // On a parse error queryDate keeps its null value, and the request below is still
            // sent.
            e.printStackTrace();
        }

        try {
            // Shown just before the asynchronous call; both callbacks dismiss it.
            showProgress();

            retrofit.create(RestApi.class).getTrainBetweenStations(sourceStation, destinationStation, queryDate,
                    getResources().getString(R.string.api_key)).enqueue(new Callback<TrainBetweenStation>() {
                @Override
                public void onResponse(Call<TrainBetweenStation> call, Response<TrainBetweenStation> response) {
                    dismissProgress();
                    TrainBetweenStation trains = response.body();
                    // An unsuccessful status, a null body, a null list and an empty list all lead
                    // to the same toast.
                    if (response.isSuccessful() && trains != null && trains.getTrainList() != null
                            && trains.getTrainList().size() > 0) {
                        // The layout manager was set in onCreate, so only the adapter is needed
                        // here.
                        recyclerView.setAdapter(new TrainBetweenStationAdapter(TrainBetweenStationDisplay.this,
                                trains.getTrainList()));
                    } else {
                        Toast.makeText(TrainBetweenStationDisplay.this, "Sorry, No Train Found..", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<TrainBetweenStation> call, Throwable t) {
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
