package com.dorvitra.indianrailenquiry.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Form for trains between two stations: source and destination codes, the journey date and the
 * quota. The search stores them in "railwayApp" and opens TrainBetweenStationDisplay.
 */
public class TrainBetweenStation extends AppCompatActivity {

    private int year;
    private int month;
    private int day;
    private Calendar calendar;

    EditText sourceStation, destinationStation, travelDate;
    Spinner travelQuota;
    Button searchButton;
    Toolbar toolbar;
    ArrayAdapter<String> quotaAdapter;
    SharedPreferences preferences;

    @Inject
    Retrofit retrofit;

    static final int DATE_DIALOG_ID = 999;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_between_station);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle("Trains Between Stations");
        } catch (Exception e) {
            e.printStackTrace();
        }

        sourceStation = (EditText) findViewById(R.id.train_btn_stn_source_edit_text);
        destinationStation = (EditText) findViewById(R.id.train_btn_stn_destination_edit_text);
        travelDate = (EditText) findViewById(R.id.train_btn_stn_date_edit_text);
        travelQuota = (Spinner) findViewById(R.id.train_btn_stn_quota_spinner);
        searchButton = (Button) findViewById(R.id.train_btn_stn_search_button);
        preferences = getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        List<String> quotaList = new ArrayList<>();
        quotaList.add("General");
        quotaList.add("Tatkal");
        quotaAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, quotaList);
        travelQuota.setAdapter(quotaAdapter);

        travelDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String source = sourceStation.getText().toString().trim();
                    String destination = destinationStation.getText().toString().trim();
                    String date = travelDate.getText().toString().trim();
                    if (!source.equalsIgnoreCase("") && !destination.equalsIgnoreCase("") && !date.equalsIgnoreCase("")) {
                        preferences.edit()
                                .putString("sourceStation", source)
                                .putString("destinationStation", destination)
                                .putString("travelDate", date)
                                .putString("travelClass", travelQuota.getSelectedItem().toString())
                                .commit();
                        startActivity(new Intent(TrainBetweenStation.this, TrainBetweenStationDisplay.class));
                        overridePendingTransition(R.anim.right_in, R.anim.exit_left);
                    } else {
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

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, myDateSetListener, year, month, day);
        }
        return null;
    }

    DatePickerDialog.OnDateSetListener myDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view,
                              int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            travelDate.setText((new StringBuilder().append(day)
                    .append("/").append(month + 1).append("/")
                    .append(year)));
        }
    };

    @Override
    public void onBackPressed() {
        this.finish();
        Intent backToMainScreen = new Intent(TrainBetweenStation.this, DashBoardActivity.class);
        backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backToMainScreen);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            Intent backToMainScreen = new Intent(TrainBetweenStation.this, DashBoardActivity.class);
            backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(backToMainScreen);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
        return super.onOptionsItemSelected(item);
    }
}
