/*
 * Collects the source and destination codes, the date and the quota, and passes them to the
 * display screen through the shared "railwayApp" preferences. The quota spinner offers General and
 * Tatkal. BaseActivity's pickDateInto wires the date field to a picker. A search writes nothing
 * unless all three text fields are non-empty; otherwise each empty field is flagged.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Form for trains between two stations: source and destination codes, the journey date and the
 * quota. The search stores them in "railwayApp" and opens TrainBetweenStationDisplay.
 */
public class TrainBetweenStation extends BaseActivity {

    EditText sourceStation, destinationStation, travelDate;
    Spinner travelQuota;
    Button searchButton;
    ArrayAdapter<String> quotaAdapter;
    /**
     * TrainBetweenStationDisplay reads the same file and keys, so the key names here must match
     * the ones it reads.
     */
    SharedPreferences preferences;

    @Inject
    Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_between_station);
        setToolbar("Trains Between Stations");

        sourceStation = (EditText) findViewById(R.id.train_btn_stn_source_edit_text);
        destinationStation = (EditText) findViewById(R.id.train_btn_stn_destination_edit_text);
        travelDate = (EditText) findViewById(R.id.train_btn_stn_date_edit_text);
        travelQuota = (Spinner) findViewById(R.id.train_btn_stn_quota_spinner);
        searchButton = (Button) findViewById(R.id.train_btn_stn_search_button);
        preferences = getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        // The selected item's text is stored as it is, so the value saved is exactly "General" or
        // "Tatkal".
        List<String> quotaList = new ArrayList<>();
        quotaList.add("General");
        quotaList.add("Tatkal");
        quotaAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, quotaList);
        travelQuota.setAdapter(quotaAdapter);

        // The date text comes from BaseActivity's picker. It is stored unchanged here and
        // converted only on the display side.
        pickDateInto(travelDate);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String source = sourceStation.getText().toString().trim();
                    String destination = destinationStation.getText().toString().trim();
                    String date = travelDate.getText().toString().trim();
                    if (!source.equalsIgnoreCase("") && !destination.equalsIgnoreCase("") && !date.equalsIgnoreCase("")) {
                        // commit() writes synchronously, so the values are saved before the
                        // display activity reads them in its onCreate. The quota text goes under
                        // the key travelClass.
                        preferences.edit()
                                .putString("sourceStation", source)
                                .putString("destinationStation", destination)
                                .putString("travelDate", date)
                                .putString("travelClass", travelQuota.getSelectedItem().toString())
                                .commit();
                        // This screen is not finished, so pressing back returns to the filled
                        // form.
                        startActivity(new Intent(TrainBetweenStation.this, TrainBetweenStationDisplay.class));
                        overridePendingTransition(R.anim.right_in, R.anim.exit_left);
                    } else {
                        // Each empty field is reported separately: the two codes get inline errors
                        // and the date gets a toast.
                        if (source.equalsIgnoreCase("")) {
                            sourceStation.setError("Enter Source Station Code");
                        }
                        if (destination.equalsIgnoreCase("")) {
                            destinationStation.setError("Enter Destination Station Code");
                        }
                        if (date.equalsIgnoreCase("")) {
                            Toast.makeText(TrainBetweenStation.this, "Please Select Date", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
