/*
 * Shows one booked journey chosen by PNR. onCreate reads the pnrNumber and dayOfMonth extras,
 * fills the ticket fields from the matching IREDatabase rows, lists seat and coach rows in a
 * RecyclerView, and draws the PNR as a CODABAR barcode. For each row it also starts
 * TrainNameAsyncTask, which fetches PNR status JSON and then, on the main thread, fills the train
 * name and the source and destination stations. The train search button passes the shown train
 * number to RouteViewPager through shared preferences, and back returns to
 * UpcomingJourneyActivity.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.JourneyDetailsPassangerAdapter;
import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.JourneyDetailsModel;
import com.dorvitra.indianrailenquiry.models.JourneySeatCoachModel;
import com.dorvitra.indianrailenquiry.models.PnrStatus;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.List;

public class UpcomingJourneyDetailsActivity extends AppCompatActivity {
    RecyclerView passangerDetailRecyclerView;
    IREDatabase db;
    List<JourneySeatCoachModel> seatCoachList;
    Bitmap barcodeBitmap;
    ImageView barCodeImageView;
    TextView sourceStationTextView, destinationStationTextView, trainNameTextView, trainNumberTextView, departureTimeTextView, pnrNumberTextView, passangetNameTextView, ticketAmoutTextView,dateTimeTextView;
    ImageButton trainSearchIcon;
    List<String>passengerDetailsList = new ArrayList<>();
    MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
    List<JourneyDetailsModel>journeyDetailsLIst;
    String pnrNumber,UrlLink,dayOfMonth;
    Gson gson = new Gson();
    SharedPreferences preferences;
    CommonMethods methods;
    List<PnrStatus> pnrStatusList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upcoming_journey_details_activity);
        db = new IREDatabase(this);
        methods = new CommonMethods(this);
        Intent intent = getIntent();
        pnrNumber = intent.getStringExtra("pnrNumber");
        dayOfMonth = intent.getStringExtra("dayOfMonth");
        Log.wtf("clicked pnr no","--------------"+pnrNumber);
        // The list screen calls this with null and 0; here it gets the intent's PNR and 1. If the
        // extra is missing, pnrNumber is null both here and in the barcode step.
        journeyDetailsLIst = db.getJourneyDetails(pnrNumber,1);
        preferences = getSharedPreferences("railwayApp",MODE_PRIVATE);
        ticketAmoutTextView = (TextView)findViewById(R.id.ticket_amount_text_view);
        barCodeImageView = (ImageView)findViewById(R.id.bar_code_image_view);
        sourceStationTextView = (TextView)findViewById(R.id.upcoming_journey_details_source_station);
        destinationStationTextView = (TextView)findViewById(R.id.upcoming_journey_details_destination_station);
        trainNameTextView = (TextView)findViewById(R.id.upcoming_journey_details_train_name_text);
        trainNumberTextView = (TextView)findViewById(R.id.upcoming_jorney_details_train_number_text);
        departureTimeTextView = (TextView)findViewById(R.id.journey_detail_depart_time_text);
        pnrNumberTextView = (TextView)findViewById(R.id.journey_detail_pnr_text);
        passangetNameTextView  = (TextView)findViewById(R.id.jorney_detail_passenger_name_text);
        dateTimeTextView = (TextView)findViewById(R.id.upcoming_journey_detail_date_text_view);
        trainSearchIcon = (ImageButton)findViewById(R.id.journey_details_train_serch_button);
        dateTimeTextView.setText(dayOfMonth);

        // The whole loop shares one try. An exception on any row, including a null list, skips the
        // remaining rows and the seat list, but not the barcode and button setup below.
        try
        {
            for(int i=0;i<journeyDetailsLIst.size();i++) {
                // UrlLink is a shared field that the task reads only when doInBackground runs, so
                // it must be set before execute. The link joins the API base, the row's PNR and
                // the api_key string resource.
                UrlLink = MyApplication.getApiUrl() + "pnr-status/pnr/" + journeyDetailsLIst.get(i).getPnr() + "/apikey/" + getResources().getString(R.string.api_key);
                new TrainNameAsyncTask().execute();

                // Each pass overwrites the same text views, so with several rows the last row's
                // values are shown.
                ticketAmoutTextView.setText(getResources().getString(R.string.Rs) + journeyDetailsLIst.get(i).getFare());
                trainNumberTextView.setText(journeyDetailsLIst.get(i).getTrainNumber());
                departureTimeTextView.setText(journeyDetailsLIst.get(i).getDepartTime());
                pnrNumberTextView.setText(journeyDetailsLIst.get(i).getPnr());
                passangetNameTextView.setText(journeyDetailsLIst.get(i).getTicketName());
                passangerDetailRecyclerView = (RecyclerView)findViewById(R.id.jorney_detail_passanger_recycler_view);
                passangerDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                // Seat rows are looked up by the intent's PNR, not the row's. The adapter is
                // attached only when at least one row comes back; otherwise the list stays empty.
                seatCoachList = db.getSeachCoachDetails(0, pnrNumber);
                if(seatCoachList!=null && seatCoachList.size() > 0)
                {
                    passangerDetailRecyclerView.setAdapter(new JourneyDetailsPassangerAdapter(this, seatCoachList));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Encodes the PNR as a 200 by 200 CODABAR matrix and renders it to a bitmap. If
            // encoding fails, the exception is caught and the image view gets no barcode.
            BitMatrix matrix = multiFormatWriter.encode(pnrNumber,BarcodeFormat.CODABAR, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            barcodeBitmap = barcodeEncoder.createBitmap(matrix);
            barCodeImageView.setImageBitmap(barcodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try
        {
            trainSearchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String trainNo = trainNumberTextView.getText().toString().trim();
                    // The train number reaches RouteViewPager through the railwayApp preferences,
                    // not the intent. commit writes it synchronously, so the value is stored
                    // before the new screen starts.
                    preferences.edit().putString("trainNumber", trainNo).commit();
                    Intent intent = new Intent(UpcomingJourneyDetailsActivity.this, RouteViewPager.class);
                    startActivity(intent);}

            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the PNR status response off the main thread and applies it to the header text views
     * when done, using whatever UrlLink holds at that moment.
     */
    public class TrainNameAsyncTask extends AsyncTask<Void,Void,String>
    {

        @Override
        protected String doInBackground(Void... params) {
            try
            {
                // Returns the response text, or null when the request throws.
                return methods.getInputStreamReader(UrlLink);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String urlJsonData) {
            super.onPostExecute(urlJsonData);
            try
            {
                // The list always holds exactly one entry. If the fetch returned null, Gson
                // returns null, the loop then fails on status, and the catch leaves the three text
                // views unchanged.
                pnrStatusList = new ArrayList<>();
                pnrStatusList.add(gson.fromJson(urlJsonData,PnrStatus.class));
                Log.d("pnrStatusList ", "___________________________" + pnrStatusList);

                for(PnrStatus status : pnrStatusList)
                {
                    trainNameTextView.setText(status.getPnrTrainClass().getName());
                    sourceStationTextView.setText(status.getFromStation().getName());
                    destinationStationTextView.setText(status.getToStation().getName());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBackPressed() {
        try {
            finish();
            Intent intent = new Intent(UpcomingJourneyDetailsActivity.this, UpcomingJourneyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
