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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The form shared by the cancelled trains, rescheduled trains, station name to code and station
 * code to name screens: one field (typed, or a date from a date picker), a button, the list of the
 * answer and a message when nothing is found. Each screen's layout has the ids toolbar,
 * enquiry_field, enquiry_button and enquiry_list; each screen gives its own request and adapter.
 */
public abstract class EnquiryActivity<T> extends BaseActivity {

    private final int layout;
    private final String title, emptyFieldError, nothingFound;
    private final boolean datePicker;

    EditText field;
    Button button;
    RecyclerView recyclerView;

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
        setToolbar(title);

        field = (EditText) findViewById(R.id.enquiry_field);
        button = (Button) findViewById(R.id.enquiry_button);
        recyclerView = (RecyclerView) findViewById(R.id.enquiry_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (datePicker) {
            pickDateInto(field);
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
                        value = queryDate(value);
                    }
                    showProgress();

                    request(value).enqueue(new Callback<T>() {
                        @Override
                        public void onResponse(Call<T> call, Response<T> response) {
                            dismissProgress();
                            RecyclerView.Adapter adapter = response.body() != null ? adapter(response.body()) : null;
                            recyclerView.setAdapter(adapter);
                            if (adapter == null) {
                                Toast.makeText(EnquiryActivity.this, nothingFound, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<T> call, Throwable throwable) {
                            dismissProgress();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
