/*
 * Asks for a train number and a journey start date, queries RestApi.getLiveStatus, and on a usable
 * answer shows the current position and one row per stop. The same stops are also serialized with
 * Gson into preferences, together with the distance of the current station, before the map is told
 * to load. Retrofit must be injected in onCreate before any click can run. The progress dialog
 * opens only after the input checks pass and closes in both callbacks.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.LiveStatusRouteAdapter;
import com.dorvitra.indianrailenquiry.models.LiveStatusResponse;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen that asks for a train's running status on a journey start date, shows its position and
 * stops, and hands the stops to the map (Fragment.MapFragment) through the "railwayApp"
 * preferences and the "Load_Map" broadcast.
 */
public class ActivityLiveStatus extends BaseActivity implements View.OnClickListener {

    EditText trainNumber, startDate;
    Button liveStatusButton;
    TextView positionText;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    /**
     * One Gson instance, reused each time a route list is serialized.
     */
    Gson gson = new Gson();

    @Inject
    Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_status);
        setToolbar("Live Train Status");

        trainNumber = (EditText) findViewById(R.id.live_status_train_number);
        startDate = (EditText) findViewById(R.id.live_status_date);
        liveStatusButton = (Button) findViewById(R.id.live_status_button);
        positionText = (TextView) findViewById(R.id.live_status_position);
        recyclerView = (RecyclerView) findViewById(R.id.live_status_recycler_view);
        // The preferences are opened by name in private mode. The keys written in onResponse are
        // the contract with the reader of "routeList" and "distanceCovered".
        preferences = getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        // Attaches the base class's date picker to the date field, so its text arrives in d/M/yyyy
        // form, without zero padding.
        pickDateInto(startDate);
        liveStatusButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            String train = trainNumber.getText().toString().trim();
            String date = startDate.getText().toString().trim();
            // Both fields are checked before returning, so an empty train number and an empty date
            // each get their error on the same click.
            if (train.equalsIgnoreCase("") || date.equalsIgnoreCase("")) {
                if (train.equalsIgnoreCase("")) {
                    trainNumber.setError("Enter Train Number");
                }
                if (date.equalsIgnoreCase("")) {
                    startDate.setError("Select Journey Date");
                }
                return;
            }
            // The picker writes d/M/yyyy; the API takes dd-MM-yyyy.
            String queryDate = queryDate(date);

            // Shown only after queryDate succeeds. A ParseException jumps to the outer catch
            // first, so no dialog is left open without a request.
            showProgress();

            retrofit.create(RestApi.class).getLiveStatus(train, queryDate, getResources().getString(R.string.api_key)).enqueue(new Callback<LiveStatusResponse>() {
                @Override
                public void onResponse(Call<LiveStatusResponse> call, Response<LiveStatusResponse> response) {
                    dismissProgress();
                    try {
                        LiveStatusResponse liveStatus = response.body();
                        // A non-2xx reply, a missing body, or a body without a route list all take
                        // the toast branch. Earlier results stay on screen.
                        if (response.isSuccessful() && liveStatus != null && liveStatus.getRouteList() != null) {
                            positionText.setText(liveStatus.getPosition());
                            recyclerView.setLayoutManager(new LinearLayoutManager(ActivityLiveStatus.this));
                            recyclerView.setAdapter(new LiveStatusRouteAdapter(ActivityLiveStatus.this, liveStatus.getRouteList()));

                            // MapFragment reads the stops back as RouteModel ("station", "scharr").
                            preferences.edit().putString("routeList", gson.toJson(liveStatus.getRouteList()))
                                    .putInt("distanceCovered", liveStatus.getCurrentStation().getDistance()).commit();
                            // Sent only after commit, which writes synchronously, so a receiver
                            // reading the preferences sees this route and distance. Any exception
                            // while binding skips it and is only printed.
                            sendBroadcast(new Intent("Load_Map"));
                        } else {
                            Toast.makeText(ActivityLiveStatus.this, "Sorry, No Train Found..", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LiveStatusResponse> call, Throwable throwable) {
                    // Network or parse failure only closes the dialog; no message is shown.
                    dismissProgress();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
