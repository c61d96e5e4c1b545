/*
 * Lets the user type train name initials or a number, queries a rail REST service through an
 * injected Retrofit instance, and lists the match in a RecyclerView. onCreate sets up the toolbar,
 * binds the views, has the application's component fill the retrofit field, loads a banner ad when
 * a network is active, and requests a rewarded video ad. The ad's listener shows that ad as soon
 * as it loads and destroys it when it is closed or completed. onClick shows a blocking progress
 * dialog, checks connectivity and input, and enqueues the call; its callback dismisses the dialog
 * and puts in a fresh adapter. Both back paths finish this screen and open the dashboard.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.TrainNameNumberAdapter;
import com.dorvitra.indianrailenquiry.models.TrainNaNum;
import com.dorvitra.indianrailenquiry.models.TrainNameNumber;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves as the click listener for the single search button and as the rewarded ad's listener, so
 * every ad callback below acts on mRewardedVideoAd.
 */
public class FindTrainName extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {

    EditText trainInitialEditText;
    Button findTrain;
    RecyclerView recyclerView;
    CommonMethods methods;
    Gson gson = new Gson();
    /**
     * trainInitial keeps the last trimmed query typed into the edit text.
     */
    String UrlLink, trainInitial;
    ProgressDialog progressDialog;
    AdView mAdView;
    AdRequest mAdRequest;
    Toolbar toolbar;

    /**
     * Created in onCreate, destroyed after the ad closes or completes and again in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Filled when onCreate calls inject(this); onClick needs it set before any click, or
     * retrofit.create fails and the catch swallows it.
     */
    @Inject
    Retrofit retrofit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_train_name_number);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so this block is wrapped; a missing action bar then
        // only skips the toolbar setup instead of failing the screen.
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(this.getResources().getString(R.string.train_info));
        } catch (Exception e) {
            e.printStackTrace();
        }

        trainInitialEditText = (EditText) findViewById(R.id.train_initial_edit_text);
        findTrain = (Button) findViewById(R.id.train_name_number_button);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_train_name_number);
        methods = new CommonMethods(this);
        ((MyApplication) getApplication()).getNetComponent().inject(this);

        findTrain.setOnClickListener(this);

        // Connectivity is checked only once here, so with no network at creation the banner is
        // never requested and mAdView stays null.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        //Banner Ad Load
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            try {
                MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
                mAdView = (AdView) findViewById(R.id.adView);
                mAdRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                mAdView.loadAd(mAdRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Rewarded Video Ad
        try {
            // The listener is set before loading so that onRewardedVideoAdLoaded in this class
            // fires and shows the ad right away.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A new non-cancelable spinner is made on each click; it stays up until a response, a
            // failure or a local validation error dismisses it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            RestApi restApi = retrofit.create(RestApi.class);
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            // Connectivity is checked again on each click, independently of the check in onCreate.
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                trainInitial = trainInitialEditText.getText().toString().trim();
                // Input is trimmed first, so "  " becomes "" and falls to the field error below
                // instead of being sent.
                if (!trainInitial.equalsIgnoreCase("") && trainInitial.length() > 0) {
                    UrlLink = "http://api.railwayapi.com/v2/name-number/train/" + trainInitial + "/apikey/" + this.getResources().getString(R.string.api_key).trim();
                    // The trimmed initials and the api_key resource go to the RestApi call;
                    // enqueue runs it asynchronously and Retrofit delivers the callback on the
                    // main thread, so views can be touched there.
                    Call<TrainNameNumber> trainNameNumberCall = restApi.getTrainNameNumber(trainInitial, getResources().getString(R.string.api_key));
                    trainNameNumberCall.enqueue(new Callback<TrainNameNumber>() {
                        @Override
                        public void onResponse(Call<TrainNameNumber> call, Response<TrainNameNumber> response) {
                            // The isShowing guard lets the dismiss run safely whatever state the
                            // dialog is in.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // A non-2xx response only dismisses the dialog; nothing is shown to
                            // the user.
                            if (response.isSuccessful()) {
                                TrainNameNumber nameNumber = response.body();
                                if (nameNumber != null) {
                                    TrainNaNum naNum = nameNumber.getTrainNaNum();
                                    if (naNum != null) {
                                        // Shows the list again if an earlier search with no result
                                        // hid it.
                                        if (recyclerView.getVisibility() == View.GONE) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }
                                        // A new layout manager and adapter are set on each result,
                                        // so earlier results are replaced, not appended.
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(FindTrainName.this);
                                        recyclerView.setLayoutManager(layoutManager);
                                        TrainNameNumberAdapter adapter = new TrainNameNumberAdapter(FindTrainName.this, naNum);
                                        recyclerView.setAdapter(adapter);
                                    } else {
                                        // No train data: the previous list is hidden with the message.
                                        recyclerView.setVisibility(View.GONE);
                                        Toast.makeText(FindTrainName.this, "Sorry, No Train Found..", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(FindTrainName.this, "Sorry, No Train Found..", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TrainNameNumber> call, Throwable throwable) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                } else {
                    // Empty input: the dialog shown above is closed and the error is put on the
                    // field itself.
                    progressDialog.dismiss();
                    trainInitialEditText.setError("Please enter train name initials or number");
                }
            } else {
                // No network: the dialog is closed and a long toast asks the user to check the
                // connection.
                progressDialog.dismiss();
                Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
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
        try {
            // Wrapped because mRewardedVideoAd stays null if getting the instance failed in
            // onCreate.
            mRewardedVideoAd.destroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior: super is not called, this screen is finished, and
        // the dashboard is started with CLEAR_TOP so an existing dashboard comes to the front with
        // the screens above it removed.
        this.finish();
        Intent backToMainScreen = new Intent(FindTrainName.this, DashBoardActivity.class);
        backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backToMainScreen);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, then still passes the item
        // to super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            Intent backToMainScreen = new Intent(FindTrainName.this, DashBoardActivity.class);
            backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(backToMainScreen);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    //Rewarded Video Ad Load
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
            // The ad is shown as soon as it loads, without any user action.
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

    @Override
    public void onRewardedVideoAdClosed() {
        try {
            // The ad is released once the user closes it; onDestroy releases it again when the
            // screen goes away.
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

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {
        try {
            // Completion releases the ad the same way a close does.
            mRewardedVideoAd.destroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
