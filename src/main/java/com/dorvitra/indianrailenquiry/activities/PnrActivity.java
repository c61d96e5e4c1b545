/*
 * Checks a typed PNR, requests its status through RestApi.getPnrStatus with the api_key string,
 * and fills five text views and a passenger list from the answer. Retrofit is injected in onCreate
 * before the button listener is set. The progress dialog opens only after the PNR passes the check
 * and closes in both callbacks. An answer without a 200 response_code or a passenger list ends in
 * a toast and leaves the previous results on screen.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.PnrPassengerListAdapter;
import com.dorvitra.indianrailenquiry.models.PnrStatus;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * PNR status: a 10-digit PNR gives the train, the stations, the date, the class, the chart state
 * and one card per passenger.
 */
public class PnrActivity extends BaseActivity implements View.OnClickListener {

    EditText pnrEditText;
    Button pnrStatusButton;
    TextView trainTextView, stationsTextView, dateTextView, classTextView, chartTextView;
    RecyclerView passengerRecyclerView;

    @Inject
    Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pnr);
        setToolbar("PNR Status");

        pnrEditText = (EditText) findViewById(R.id.pnr_edit_text);
        pnrStatusButton = (Button) findViewById(R.id.pnr_status_button);
        trainTextView = (TextView) findViewById(R.id.pnr_train_text);
        stationsTextView = (TextView) findViewById(R.id.pnr_stations_text);
        dateTextView = (TextView) findViewById(R.id.pnr_date_text);
        classTextView = (TextView) findViewById(R.id.pnr_class_text);
        chartTextView = (TextView) findViewById(R.id.pnr_chart_text);
        passengerRecyclerView = (RecyclerView) findViewById(R.id.pnr_passenger_recycler_view);
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        pnrStatusButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            String pnr = pnrEditText.getText().toString().trim();
            // A PNR is exactly ten digits.
            if (!pnr.matches("[0-9]{10}")) {
                // The text was trimmed first, so a PNR with surrounding spaces still passes. Nine
                // digits or any letter stops here, and no request is sent.
                pnrEditText.setError("Please enter a 10 digit PNR number");
                return;
            }
            showProgress();

            retrofit.create(RestApi.class).getPnrStatus(pnr, getResources().getString(R.string.api_key)).enqueue(new Callback<PnrStatus>() {
                @Override
                public void onResponse(Call<PnrStatus> call, Response<PnrStatus> response) {
                    // Closed first, so the spinner goes away whichever branch follows.
                    dismissProgress();
                    PnrStatus status = response.body();
                    // An unknown PNR answers response_code 404 with no data keys.
                    if (status == null || status.getResponse_code() != HttpURLConnection.HTTP_OK || status.getPassengersList() == null) {
                        Toast.makeText(PnrActivity.this, "Sorry, No PNR Found..", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // From here on, the train, both stations and the journey class are read
                    // without null checks. A 200 answer with a passenger list must therefore carry
                    // all of them.
                    trainTextView.setText(status.getPnrTrainClass().getNumber() + " " + status.getPnrTrainClass().getName());
                    stationsTextView.setText(status.getFromStation().getName() + " (" + status.getFromStation().getCode() + ") to "
                            + status.getToStation().getName() + " (" + status.getToStation().getCode() + ")");
                    dateTextView.setText("Date: " + status.getDoj());
                    classTextView.setText("Class: " + status.getJourneyClass().getCode() + " " + status.getJourneyClass().getName());
                    chartTextView.setText(status.isChart_prepared() ? "Chart Prepared" : "Chart Not Prepared");
                    // A new layout manager and adapter are set on each successful answer,
                    // replacing the previous passenger list.
                    passengerRecyclerView.setLayoutManager(new LinearLayoutManager(PnrActivity.this));
                    passengerRecyclerView.setAdapter(new PnrPassengerListAdapter(PnrActivity.this, status.getPassengersList()));
                }

                @Override
                public void onFailure(Call<PnrStatus> call, Throwable throwable) {
                    // Transport or parse failure only closes the spinner: no toast, and earlier
                    // results stay.
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            // Catches only errors raised while building and enqueueing the call. The callbacks run
            // later, outside this try.
            e.printStackTrace();
        }
    }
}
