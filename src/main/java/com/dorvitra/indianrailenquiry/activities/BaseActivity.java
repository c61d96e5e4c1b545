/*
 * Gives dashboard screens a toolbar with an up arrow, a spinner that blocks input during a
 * request, a date picker tied to a text field, and the date format the API expects. The picker's
 * year, month and day fields are shared by pickDateInto, onCreateDialog and the date-set listener.
 * pickDateInto must run before the field is clicked, because the listener writes into the field it
 * stores. showProgress must run before dismissProgress.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dorvitra.indianrailenquiry.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A screen opened from the dashboard: its toolbar shows the title and an up arrow, and the arrow
 * and back both return to the dashboard.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 999;

    /**
     * Month is zero-based as in Calendar, so the listener adds 1 before writing it out.
     */
    private int year, month, day;
    private EditText dateField;

    Toolbar toolbar;
    ProgressDialog progressDialog;

    /**
     * Makes R.id.toolbar the action bar, with the up arrow and the given title.
     */
    void setToolbar(String title) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() may return null; the catch only logs it, and the title is then
        // never set.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the "Loading data..." spinner while a request runs.
     */
    void showProgress() {
        // Each call makes a new dialog and replaces the reference. Because it cannot be cancelled,
        // it stays up until dismissProgress runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * progressDialog is null here unless showProgress ran first.
     */
    void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A click on the field opens a date picker (today at first) that writes d/M/yyyy into it.
     */
    void pickDateInto(EditText field) {
        dateField = field;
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

    /**
     * The picker's d/M/yyyy (or dd/MM/yyyy) as the API's dd-MM-yyyy.
     */
    static String queryDate(String shownDate) throws ParseException {
        // Parsing with single-letter fields also accepts padded input; day 5, month 3 becomes
        // 05-03 followed by the year.
        return new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("d/M/yyyy").parse(shownDate));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // showDialog caches the dialog per id, so the picker keeps the date it was first
                // built with.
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

            // Not zero-padded: day 5 with month index 2 is written as 5/3/ followed by the year.
            dateField.setText((new StringBuilder().append(day)
                    .append("/").append(month + 1).append("/")
                    .append(year)));
        }
    };

    @Override
    public void onBackPressed() {
        this.finish();
        // CLEAR_TOP reuses a dashboard already in the task and removes the screens above it.
        Intent backToMainScreen = new Intent(this, DashBoardActivity.class);
        backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backToMainScreen);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
