package com.dorvitra.indianrailenquiry.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.Toast;

import com.dorvitra.indianrailenquiry.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The form shared by the cancelled trains, rescheduled trains, station name to code and station
 * code to name screens: one field (typed, or a date from a date picker), a button, the list of the
 * answer and a message when nothing is found. Each screen's layout has the ids toolbar,
 * enquiry_field, enquiry_button and enquiry_list; each screen gives its own request and adapter.
 */
public abstract class EnquiryActivity<T> extends AppCompatActivity {

    static final int DATE_DIALOG_ID = 999;

    private final int layout;
    private final String title, emptyFieldError, nothingFound;
    private final boolean datePicker;
    private int year, month, day;

    EditText field;
    Button button;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Toolbar toolbar;

    EnquiryActivity(int layout, String title, String emptyFieldError, String nothingFound, boolean datePicker) {
        this.layout = layout;
        this.title = title;
        this.emptyFieldError = emptyFieldError;
        this.nothingFound = nothingFound;
        this.datePicker = datePicker;
    }

    /**
     * The screen's request for the field's value; a date is sent as dd-MM-yyyy.
     */
    abstract Call<T> request(String value);

    /**
     * The list of an answer, or null when it holds nothing.
     */
    abstract RecyclerView.Adapter adapter(T answer);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        field = (EditText) findViewById(R.id.enquiry_field);
        button = (Button) findViewById(R.id.enquiry_button);
        recyclerView = (RecyclerView) findViewById(R.id.enquiry_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (datePicker) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            field.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(DATE_DIALOG_ID);
                }
            });
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = field.getText().toString().trim();
                if (value.equalsIgnoreCase("")) {
                    field.setError(emptyFieldError);
                    return;
                }
                try {
                    if (datePicker) {
                        // the picker shows d/M/yyyy, the API takes dd-MM-yyyy
                        value = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("d/M/yyyy").parse(value));
                    }
                    progressDialog = new ProgressDialog(EnquiryActivity.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading data...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();

                    request(value).enqueue(new Callback<T>() {
                        @Override
                        public void onResponse(Call<T> call, Response<T> response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            RecyclerView.Adapter adapter = response.body() != null ? adapter(response.body()) : null;
                            recyclerView.setAdapter(adapter);
                            if (adapter == null) {
                                Toast.makeText(EnquiryActivity.this, nothingFound, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<T> call, Throwable throwable) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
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
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            field.setText((new StringBuilder().append(day)
                    .append("/").append(month + 1).append("/")
                    .append(year)));
        }
    };

    @Override
    public void onBackPressed() {
        this.finish();
        Intent backToMainScreen = new Intent(EnquiryActivity.this, DashBoardActivity.class);
        backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backToMainScreen);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow does the same as onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
