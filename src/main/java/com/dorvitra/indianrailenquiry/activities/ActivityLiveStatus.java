package com.dorvitra.indianrailenquiry.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.LiveStatusRouteAdapter;
import com.dorvitra.indianrailenquiry.models.LiveStatusResponse;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;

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
public class ActivityLiveStatus extends AppCompatActivity implements View.OnClickListener {

    private int year;
    private int month;
    private int day;

    EditText trainNumber, startDate;
    Button liveStatusButton;
    TextView positionText;
    RecyclerView recyclerView;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    Gson gson = new Gson();

    @Inject
    Retrofit retrofit;

    static final int DATE_DIALOG_ID = 999;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_status);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle("Live Train Status");
        } catch (Exception e) {
            e.printStackTrace();
        }

        trainNumber = (EditText) findViewById(R.id.live_status_train_number);
        startDate = (EditText) findViewById(R.id.live_status_date);
        liveStatusButton = (Button) findViewById(R.id.live_status_button);
        positionText = (TextView) findViewById(R.id.live_status_position);
        recyclerView = (RecyclerView) findViewById(R.id.live_status_recycler_view);
        preferences = getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        liveStatusButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            String train = trainNumber.getText().toString().trim();
            String date = startDate.getText().toString().trim();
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
            String queryDate = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(date));

            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            retrofit.create(RestApi.class).getLiveStatus(train, queryDate, getResources().getString(R.string.api_key)).enqueue(new Callback<LiveStatusResponse>() {
                @Override
                public void onResponse(Call<LiveStatusResponse> call, Response<LiveStatusResponse> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        LiveStatusResponse liveStatus = response.body();
                        if (response.isSuccessful() && liveStatus != null && liveStatus.getRouteList() != null) {
                            positionText.setText(liveStatus.getPosition());
                            recyclerView.setLayoutManager(new LinearLayoutManager(ActivityLiveStatus.this));
                            recyclerView.setAdapter(new LiveStatusRouteAdapter(ActivityLiveStatus.this, liveStatus.getRouteList()));

                            // MapFragment reads the stops back as RouteModel ("station", "scharr").
                            preferences.edit().putString("routeList", gson.toJson(liveStatus.getRouteList()))
                                    .putInt("distanceCovered", liveStatus.getCurrentStation().getDistance()).commit();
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
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            startDate.setText((new StringBuilder().append(day)
                    .append("/").append(month + 1).append("/")
                    .append(year)));
        }
    };

    @Override
    public void onBackPressed() {
        this.finish();
        Intent backToMainScreen = new Intent(ActivityLiveStatus.this, DashBoardActivity.class);
        backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backToMainScreen);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            Intent backToMainScreen = new Intent(ActivityLiveStatus.this, DashBoardActivity.class);
            backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(backToMainScreen);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
        return super.onOptionsItemSelected(item);
    }
}
