/*
 * Runs the fare enquiry screen: it reads a train number, two station names, a travel date, quota,
 * class and age, turns the station names into codes from the local station database, and sends one
 * fare request through a Retrofit-built RestApi whose answer is shown in a text view. Typing into
 * either station field fetches name suggestions over the network. Each suggestion response stores
 * its stations in that database, which is where the fare button later finds the codes, and
 * rebuilds one shared name list that the field's next text change installs as its drop-down.
 * Dagger fills the retrofit field in onCreate, so that injection has to come before the api is
 * built. A banner ad loads if the device is connected at creation, and a rewarded video ad is
 * loaded and shown as soon as it arrives.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.FareEnquiryModel;
import com.dorvitra.indianrailenquiry.models.StationAutoCompleteSuggest;
import com.dorvitra.indianrailenquiry.models.StationList;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FareEnquiry extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Date chosen in the picker, seeded with today in onCreate; month is zero-based as Calendar
     * and DatePicker give it, so the displayed text adds one.
     */
    private int year;
    private int month;
    private int day;
    private DatePicker datePicker;
    private Calendar calendar;

    EditText trainNumber, travelDate, age;
    AutoCompleteTextView sourceStation, destinationStation;
    /**
     * Filled again on every press of the fare button; source and destination instead hold the
     * trimmed text that the station watchers send as suggestion queries.
     */
    String source, destination, tNumber, sourceStationName, sourceStationCode,
            destinationStationName, tDate, tQuota, selectedClass, selectedQuota, destinationStationCode;
    String tAge;
    ArrayAdapter adapter, classAdapter, stationNameAdapter;
    CommonMethods methods;
    Spinner travelQuota, traverClass;
    IREDatabase database;
    /**
     * Shared by the click handler's database lookups and both suggestion callbacks, so it holds
     * whichever of these wrote it last.
     */
    List<StationList> stationList;
    /**
     * One list for both station fields: a response for either field replaces it, and the next text
     * change in either field turns it into that field's adapter.
     */
    List<String> stationNameList;
    Toolbar toolbar;
    Button calculateFareButton;
    TextView fareAmoutText;
    ProgressDialog progressDialog;
    private RewardedVideoAd mRewardedVideoAd;
    AdRequest mAdRequest;
    AdView mAdView;
    String UrlLink;
    Gson gson = new Gson();
    Date newDate;
    /**
     * dd-MM-yyyy form of the picked date, the form the fare request sends.
     */
    String queryDate;
    /**
     * Null until the inject call in onCreate runs.
     */
    @Inject
    Retrofit retrofit;

    /**
     * Key passed from the date field's click to onCreateDialog; any other id makes onCreateDialog
     * return null.
     */
    static final int DATE_DIALOG_ID = 999;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_fare_enquiry);
        // Used both to read station codes on a fare request and to store every suggested station.
        database = new IREDatabase(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns null when no action bar is set; any exception here is
        // printed and setup goes on without the toolbar settings.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(getResources().getString(R.string.fare_enquiry));
        } catch (Exception e) {
            e.printStackTrace();
        }

        fareAmoutText = (TextView) findViewById(R.id.fare_amout_text);
        trainNumber = (EditText) findViewById(R.id.fare_train_number);
        sourceStation = (AutoCompleteTextView) findViewById(R.id.fare_source_station);
        destinationStation = (AutoCompleteTextView) findViewById(R.id.fare_destination_station);
        travelDate = (EditText) findViewById(R.id.fare_date);
        travelQuota = (Spinner) findViewById(R.id.fare_travel_quota);
        traverClass = (Spinner) findViewById(R.id.fare_travel_class);
        age = (EditText) findViewById(R.id.fare_travel_age);


        methods = new CommonMethods(this);
        // Seeds year, month and day with today so the picker has a date before the user picks one.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The quota entries' text is mapped to a quota code when the button is pressed.
        adapter = ArrayAdapter.createFromResource(this, R.array.quota_array, R.layout.spinner_item);
        travelQuota.setAdapter(adapter);

        classAdapter = ArrayAdapter.createFromResource(this, R.array.class_array, R.layout.spinner_item);
        traverClass.setAdapter(classAdapter);

        // Tapping the date field opens the picker, whose listener writes the text.
        travelDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);

            }
        });

        ((MyApplication) getApplication()).getNetComponent().inject(FareEnquiry.this);
        // The inject call just above sets retrofit; building the api before it would throw a
        // NullPointerException.
        final RestApi api = retrofit.create(RestApi.class);
        calculateFareButton = (Button) findViewById(R.id.fare_calculate_button);
        // Shared by the click handler and both watchers, which each ask it for the connection at
        // the moment they run.
        final ConnectivityManager cm =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // This reading is for the banner below. The listeners read the connection again at click
        // or keystroke time.
        final NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // Reads every input, resolves the station codes, reformats the date and maps the quota
        // before checking the network, so the codes and the date are worked out even when the
        // request is not sent.
        calculateFareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tNumber = trainNumber.getText().toString().trim();
                sourceStationName = sourceStation.getText().toString().trim();
                destinationStationName = destinationStation.getText().toString().trim();

                // station codes come from the locally cached suggestions
                sourceStationCode = destinationStationCode = null;
                try {
                    // An empty name skips the lookup, so its code stays null and the field gets
                    // its error below.
                    if (sourceStationName != null && !sourceStationName.equalsIgnoreCase("")) {
                        stationList = database.getStationDetails(sourceStationName);
                        // The loop leaves the code of the last matching row. With no matching row,
                        // the code stays null.
                        for (int i = 0; i < stationList.size(); i++) {
                            sourceStationCode = stationList.get(i).getCode();
                        }
                    }
                    if (destinationStationName != null && !destinationStationName.equalsIgnoreCase("")) {
                        stationList = database.getStationDetails(destinationStationName);
                        for (int i = 0; i < stationList.size(); i++) {
                            destinationStationCode = stationList.get(i).getCode();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The text is in the d/M/yyyy form that onDateSet writes, without leading zeros.
                tDate = travelDate.getText().toString().trim();

                try {
                    // SimpleDateFormat parsing accepts one-digit days and months for dd and MM, so
                    // day 5 and month text 3 become 05-03 in the output. On a ParseException the
                    // trace is printed and queryDate is left as it was.
                    SimpleDateFormat srcDf = new SimpleDateFormat("dd/MM/yyyy");
                    newDate = srcDf.parse(tDate);
                    DateFormat destDf = new SimpleDateFormat("dd-MM-yyyy");
                    queryDate = destDf.format(newDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Comparison ignores case: Premium gives PT, Tatkal gives TK and any other entry
                // gives GN, so tQuota is never empty when the checks below run.
                selectedQuota = travelQuota.getSelectedItem().toString();
                if (selectedQuota != null && selectedQuota.equalsIgnoreCase("Premium")) {
                    tQuota = "PT";
                } else if (selectedQuota != null && selectedQuota.equalsIgnoreCase("Tatkal")) {
                    tQuota = "TK";
                } else {
                    tQuota = "GN";
                }

                // The class entry's text is sent as it is, with no mapping.
                selectedClass = traverClass.getSelectedItem().toString();
                tAge = age.getText().toString().trim();


                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    try {
                        // The request is sent only when every value is non-empty. A station
                        // field shows its error when no code was found for its name.
                        if (tNumber != null && !tNumber.equalsIgnoreCase("") &&
                                sourceStationCode != null && !sourceStationCode.equalsIgnoreCase("") &&
                                destinationStationCode != null && !destinationStationCode.equalsIgnoreCase("") &&
                                tDate != null && !tDate.equalsIgnoreCase("") &&
                                tQuota != null && !tQuota.equalsIgnoreCase("") &&
                                tAge != null && !tAge.equalsIgnoreCase("")) {

                            // Not cancelable, so it stays up until one of the two callbacks
                            // dismisses it.
                            progressDialog = new ProgressDialog(FareEnquiry.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Loading data...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.show();

                            // Argument order is train number, source code, destination code, age,
                            // class, quota code, date and the key from resources. enqueue returns
                            // at once, and Retrofit delivers the callbacks later on the main
                            // thread.
                            Call<FareEnquiryModel> call = api.getTrainFare(tNumber, sourceStationCode, destinationStationCode,
                                    tAge, selectedClass, tQuota, queryDate, getResources().getString(R.string.api_key));
                            call.enqueue(new Callback<FareEnquiryModel>() {
                                @Override
                                public void onResponse(Call<FareEnquiryModel> call, Response<FareEnquiryModel> response) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Any answer other than a fare hides the earlier fare.
                                    if (response.isSuccessful() && response.body().getResponseCode() == HttpURLConnection.HTTP_OK) {
                                        FareEnquiryModel fareEnquiryModel = response.body();
                                        fareAmoutText.setVisibility(View.VISIBLE);
                                        // Shown as the currency string, a colon and the fare.
                                        fareAmoutText.setText(getResources().getString(R.string.Rs) +
                                                ": " + fareEnquiryModel.getFare());
                                    } else {
                                        fareAmoutText.setVisibility(View.GONE);
                                        Toast.makeText(FareEnquiry.this, "Sorry, No Fare Found..", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<FareEnquiryModel> call, Throwable t) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    fareAmoutText.setVisibility(View.GONE);
                                    Toast.makeText(FareEnquiry.this, "Please Check Internet Connection!", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            // Each missing value is flagged on its own, so several fields can show
                            // errors from one press. Quota is never flagged because it always has
                            // a code.
                            if (tNumber.equalsIgnoreCase("")) {
                                trainNumber.setError("Enter Train Number");
                            }

                            // This fires both for an empty field and for a name with no row in the
                            // station database.
                            if (sourceStationCode == null || sourceStationCode.equalsIgnoreCase("")) {
                                sourceStation.setError("Enter Source Station Code");
                            }

                            if (destinationStationCode == null || destinationStationCode.equalsIgnoreCase("")) {
                                destinationStation.setError("Enter Destination Station Code");
                            }

                            if (tAge.equalsIgnoreCase("")) {
                                age.setError("Enter Age");
                            }

                            // The date field gets a toast rather than a field error.
                            if (tDate.equalsIgnoreCase("")) {
                                Toast.makeText(FareEnquiry.this, "Please Select Date", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(FareEnquiry.this, "Please Check Internet Connection!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Uses the connection reading taken at creation; the banner is not retried if the device
        // connects later.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            try {
                MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
                mAdView = (AdView) findViewById(R.id.adView);
                // The request is tied to the given test device.
                mAdRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                mAdView.loadAd(mAdRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Suggestion lookup for the source field, driven by each change to its text.
        sourceStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try {
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                        source = sourceStation.getText().toString().trim();
                        // Needs at least three characters after trimming: "ab" sends nothing,
                        // "abc" sends a query. Every later keystroke sends another request, and
                        // responses may come back in any order.
                        if (source != null && source.length() > 2) {
                            Call<StationAutoCompleteSuggest> call = api.getStationNameSuggestions(source,
                                    getResources().getString(R.string.api_key));
                            call.enqueue(new Callback<StationAutoCompleteSuggest>() {
                                @Override
                                public void onResponse(Call<StationAutoCompleteSuggest> call, Response<StationAutoCompleteSuggest> response) {
                                    if (response.isSuccessful()) {
                                        StationAutoCompleteSuggest autoCompleteSuggest = response.body();
                                        // Every suggested station is written to the database,
                                        // which is where the fare button later looks up codes by
                                        // name.
                                        stationList = new ArrayList<StationList>();
                                        stationList.addAll(autoCompleteSuggest.getStationList());
                                        for (StationList station : stationList) {
                                            database.addStationDetails(station);
                                        }

                                        // The name list is replaced only when the response has
                                        // stations, so an empty answer leaves the earlier names in
                                        // place.
                                        if (stationList != null && stationList.size() > 0) {
                                            stationNameList = new ArrayList<String>();
                                            for (int i = 0; i < stationList.size(); i++) {
                                                stationNameList.add(stationList.get(i).getName());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<StationAutoCompleteSuggest> call, Throwable t) {

                                }
                            });
                        }
                    } else {
                        Toast.makeText(FareEnquiry.this, "Network Connection unavailable",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs straight after onTextChanged for the same edit, before this edit's response can
            // arrive, so the adapter is built from names that an earlier response left.
            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    if (stationNameList != null && stationNameList.size() > 0) {
                        stationNameAdapter = new ArrayAdapter<String>(FareEnquiry.this, android.R.layout.simple_list_item_1,
                                stationNameList);
                        sourceStation.setAdapter(stationNameAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same flow as the source watcher, writing to the same stationList and stationNameList, so
        // names fetched for one field can appear in the other field's drop-down.
        destinationStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                        destination = destinationStation.getText().toString().trim();
                        if (destination != null && destination.length() > 2) {
                            Call<StationAutoCompleteSuggest> call = api.getStationNameSuggestions(destination,
                                    getResources().getString(R.string.api_key));
                            call.enqueue(new Callback<StationAutoCompleteSuggest>() {
                                @Override
                                public void onResponse(Call<StationAutoCompleteSuggest> call, Response<StationAutoCompleteSuggest> response) {
                                    if (response.isSuccessful()) {

                                        StationAutoCompleteSuggest autoCompleteSuggest = response.body();
                                        stationList = new ArrayList<StationList>();
                                        stationList.addAll(autoCompleteSuggest.getStationList());
                                        for (StationList station : stationList) {
                                            database.addStationDetails(station);
                                        }

                                        if (stationList != null && stationList.size() > 0) {
                                            stationNameList = new ArrayList<String>();
                                            for (int i = 0; i < stationList.size(); i++) {
                                                stationNameList.add(stationList.get(i).getName());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<StationAutoCompleteSuggest> call, Throwable t) {

                                }
                            });
                        }
                    } else {
                        Toast.makeText(FareEnquiry.this, "Network Connection unavailable",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    if (stationNameList != null && stationNameList.size() > 0) {
                        stationNameAdapter = new ArrayAdapter<String>(FareEnquiry.this, android.R.layout.simple_list_item_1,
                                stationNameList);
                        destinationStation.setAdapter(stationNameAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The activity is the listener, so onRewardedVideoAdLoaded shows the ad as soon as this
        // load finishes.
        try {
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A failure here is printed, so super.onDestroy still runs.
        try {
            mRewardedVideoAd.destroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // open the date picker at the last chosen date
                return new DatePickerDialog(this, myDateSetListener, year, month, day);
        }
        return null;
    }

    /**
     * Stores the picked date in year, month and day and writes it into the date field.
     */
    DatePickerDialog.OnDateSetListener myDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view,
                              int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            // Month is shifted by one for display, so a selectedMonth of 0 is written as 1; there
            // is no zero padding, which the parse in the click handler accepts.
            travelDate.setText((new StringBuilder().append(day)
                    .append("/").append(month + 1).append("/")
                    .append(year)));
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this screen and opens the dashboard with NEW_TASK and CLEAR_TOP,
        // so a dashboard already in the task is brought forward with the activities above it
        // cleared.
        if (item.getItemId() == android.R.id.home) {
            finish();
            Intent intent = new Intent(FareEnquiry.this, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
            Intent intent = new Intent(FareEnquiry.this, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a missing ad unit id resource is caught here; any other exception reaches the try in
     * onCreate.
     */
    private void loadRewardedVideoAd() {
        try {
            mRewardedVideoAd.loadAd(getResources().getString(R.string.rewarded_ad_unit_id),
                    new AdRequest.Builder().build());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        try {
            mRewardedVideoAd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * The ad instance is destroyed when it closes, when it completes and when the screen goes.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        try {
            mRewardedVideoAd.destroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * A failed load is ignored and nothing retries it.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
        try {
            mRewardedVideoAd.destroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
