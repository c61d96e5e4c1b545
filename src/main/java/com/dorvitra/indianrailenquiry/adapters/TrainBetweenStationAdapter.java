/*
 * Shows one card per train running between two stations. Each card gets its name, number, route,
 * times and running days from a Train, and later reveals the travel-class labels that a lookup
 * call reports as available. The constructor builds a RestApi from the injected Retrofit,
 * onCreateViewHolder inflates a card and onBindViewHolder fills it; tapping a card toggles its
 * class row. Tapping a class label writes the train, quota, query date and class code into the
 * "railwayApp" SharedPreferences and a static list on SeatAvailabilityViewPager, then starts that
 * screen. Because each position is its own view type, each holder stays tied to the row it was
 * made for.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.activities.SeatAvailabilityViewPager;
import com.dorvitra.indianrailenquiry.models.Classes;
import com.dorvitra.indianrailenquiry.models.Days;
import com.dorvitra.indianrailenquiry.models.SeatAvailability;
import com.dorvitra.indianrailenquiry.models.Train;
import com.dorvitra.indianrailenquiry.models.TrainNameNumber;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TrainBetweenStationAdapter extends RecyclerView.Adapter<TrainBetweenStationAdapter.MyViewHolder> {
    /**
     * Backing rows. getItemCount treats null as empty, but binding and clicks index into the list
     * directly, so positions must stay within its bounds.
     */
    List<Train> trainBetweenStationList;
    Context context;
    /**
     * Scratch values rewritten by every bind for the row being bound; they only ever hold the last
     * bound row and are not per-card state.
     */
    String trainName, trainNumber, sourceStation, destinationStation, departureTime, arrivalTime, totalTravelTime;
    List<SeatAvailability> seatAvailabilityList;
    List<Classes> classesList;
    List<Days> daysList;
    /**
     * Set to the most recently bound holder; the lookup callback and click handlers use the holder
     * they captured, not this field.
     */
    MyViewHolder holder;
    CommonMethods methods;
    LayoutInflater inflater = null;
    RestApi api = null;
    /**
     * Filled by the injector before the constructor calls retrofit.create; until the inject call
     * runs it is null.
     */
    @Inject
    Retrofit retrofit;
    Gson gson = new Gson();
    /**
     * Replaced with a fresh one-element list on every class tap and handed to
     * SeatAvailabilityViewPager by reference.
     */
    ArrayList<String> classList = new ArrayList<>();
    List<String> availableClassesList = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * ReservationClass holds "TK" when the stored travel class is Tatkal and "GN" otherwise, and
     * is recomputed on each class tap.
     */
    String UrlLink, ReservationClass;
    SharedPreferences preferences;

    /**
     * The context must be an Activity whose Application is MyApplication, because it is cast to
     * both to reach the injection component; any other context throws ClassCastException here.
     */
    public TrainBetweenStationAdapter(Context context, List<Train> trainBetweenStationList) {
        this.context = context;
        this.trainBetweenStationList = trainBetweenStationList;
        inflater = LayoutInflater.from(context);
        methods = new CommonMethods(context);
        ((MyApplication) ((Activity) context).getApplication()).getNetComponent().inject(this);
        // Must follow the inject call, which is what sets retrofit; the RestApi built here serves
        // every lookup made in onBindViewHolder.
        api = retrofit.create(RestApi.class);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the card itself and the
        // parent only supplies layout params.
        View myView = inflater.inflate(R.layout.train_btn_stn_card_view, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Any exception while binding, such as a null train name or station, is printed and the
        // rest of this method is skipped, leaving the card partly filled.
        try {
            this.holder = holder;
            // Name, number and station names are upper-cased, so each must be non-null or the
            // catch below ends the bind.
            trainName = trainBetweenStationList.get(position).getName().toUpperCase();
            trainNumber = trainBetweenStationList.get(position).getNumber().toUpperCase();
            sourceStation = trainBetweenStationList.get(position).getFromStation().getName().toUpperCase();
            destinationStation = trainBetweenStationList.get(position).getToStation().getName().toUpperCase();
            departureTime = trainBetweenStationList.get(position).getSrc_departure_time();
            arrivalTime = trainBetweenStationList.get(position).getDest_arrival_time();
            totalTravelTime = trainBetweenStationList.get(position).getTravel_time();
            daysList = new ArrayList<>();
            // Only days whose runs flag is "Y" in any case are coloured green. Day codes are
            // matched case-insensitively against three-letter names, so "mon" and "MON" both
            // colour the Monday label, and an unmatched code changes nothing.
            for (int i = 0; i < trainBetweenStationList.get(position).getDaysList().size(); i++) {
                if (trainBetweenStationList.get(position).getDaysList().get(i).getRuns().equalsIgnoreCase("Y")) {
                    String day = trainBetweenStationList.get(position).getDaysList().get(i).getDay_code();
                    if (day.equalsIgnoreCase("MON"))
                        holder.mon.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("TUE"))
                        holder.tue.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("WED"))
                        holder.wed.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("THU"))
                        holder.thu.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("FRI"))
                        holder.fri.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("SAT"))
                        holder.sat.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("SUN"))
                        holder.sun.setTextColor(context.getResources().getColor(R.color.green));
                }
            }
            classesList = new ArrayList<>();
            // The lookup below is enqueued once per entry in this train's class list, each time
            // with the same train number; an empty class list means no lookup, so no class label
            // is revealed.
            for (int j = 0; j < trainBetweenStationList.get(position).getClassesList().size(); j++) {
                if (trainBetweenStationList.get(position).getNumber() != null) {
                    // The call completes later on Retrofit's callback, so it writes into the
                    // holder captured here rather than the current bind; the api key comes from
                    // string resources.
                    api.getTrainNameNumber(trainBetweenStationList.get(position).getNumber(), context.getResources().getString(R.string.api_key)).enqueue(new Callback<TrainNameNumber>() {
                        @Override
                        public void onResponse(Call<TrainNameNumber> call, Response<TrainNameNumber> response) {
                            // Only a successful HTTP response is read. The body and its nested
                            // class list are used without null checks, and an exception here is
                            // raised inside the callback, outside the bind's try block.
                            if (response.isSuccessful()) {
                                TrainNameNumber trainNameNumber = response.body();
                                for (Classes classes : trainNameNumber.getTrainNaNum().getTrainClassList()) {
                                    // A label is made visible only when the response marks its
                                    // class available with "Y"; this code only shows labels and
                                    // never hides them.
                                    if (classes.getAvailable().equalsIgnoreCase("Y")) {
                                        if (classes.getClassCode().equalsIgnoreCase("3E"))
                                            holder.threeE.setVisibility(View.VISIBLE);
                                        if (classes.getClassCode().equalsIgnoreCase("SL"))
                                            holder.sleeper.setVisibility(View.VISIBLE);
                                        if (classes.getClassCode().equalsIgnoreCase("2S"))
                                            holder.secondSeating.setVisibility(View.VISIBLE);
                                        if (classes.getClassCode().equalsIgnoreCase("2A"))
                                            holder.secondAc.setVisibility(View.VISIBLE);
                                        if (classes.getClassCode().equalsIgnoreCase("FC"))
                                            holder.firstClass.setVisibility(View.VISIBLE);
                                        if (classes.getClassCode().equalsIgnoreCase("CC"))
                                            holder.chairCar.setVisibility(View.VISIBLE);
                                        if (classes.getClassCode().equalsIgnoreCase("1A"))
                                            holder.firstAc.setVisibility(View.VISIBLE);
                                        if (classes.getClassCode().equalsIgnoreCase("3A"))
                                            holder.thirdAc.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TrainNameNumber> call, Throwable t) {

                        }
                    });
                }
            }
            // Tapping the card flips the class row between VISIBLE and GONE; GONE removes it from
            // layout, so the card shrinks instead of keeping blank space.
            holder.trainBetweenStationCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (holder.travelClassLinearLayout.getVisibility() == View.VISIBLE) {
                            holder.travelClassLinearLayout.setVisibility(View.GONE);
                        } else {
                            holder.travelClassLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Example: name "abc exp" and number "12345" display as "ABC EXP - 12345".
            holder.trainNameNumber.setText(trainName + " - " + trainNumber);
            holder.trainSourceDestination.setText(sourceStation + " --> " + destinationStation);
            holder.trainSourceDestinationTime.setText(departureTime + " -- " + arrivalTime);
            // Travel time is shown as received, so "05:30" displays as "Total Travel Time 05:30
            // HRS".
            holder.totalTravelTime.setText("Total Travel Time " + totalTravelTime + " HRS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returning the position makes every row its own view type, so holders are never reused across
     * positions. A holder's getItemViewType() therefore equals the row it was created for, and
     * onClick relies on this to find its train.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids are just positions, so a row's id changes when rows before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0, so the RecyclerView requests no rows.
        if (trainBetweenStationList != null && trainBetweenStationList.size() > 0)
            return trainBetweenStationList.size();
        else return 0;
    }

    /**
     * Holds one card's views and acts as the shared click listener for all eight class labels;
     * onClick tells them apart by view id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView trainNameNumber, trainSourceDestination, trainSourceDestinationTime, totalTravelTime, mon, tue, wed, thu, fri, sat, sun,
                sleeper, thirdAc, secondAc, firstAc, secondSeating, chairCar, threeE, firstClass;
        LinearLayoutManager layoutManager;
        private LinearLayout linearLayout, travelClassLinearLayout;
        private CardView trainBetweenStationCardView;

        /**
         * Looks up every view once at creation so binding needs no findViewById calls, then
         * registers this holder on each class label and applies the fonts.
         */
        public MyViewHolder(View trainBwStnView) {
            super(trainBwStnView);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            trainNameNumber = (TextView) trainBwStnView.findViewById(R.id.train_name_number_text_view);
            trainSourceDestination = (TextView) trainBwStnView.findViewById(R.id.train_source_destination_text_view);
            trainSourceDestinationTime = (TextView) trainBwStnView.findViewById(R.id.source_destination_time_text_view);
            totalTravelTime = (TextView) trainBwStnView.findViewById(R.id.total_travel_time_text_view);
            mon = (TextView) trainBwStnView.findViewById(R.id.mon);
            tue = (TextView) trainBwStnView.findViewById(R.id.tue);
            wed = (TextView) trainBwStnView.findViewById(R.id.wed);
            thu = (TextView) trainBwStnView.findViewById(R.id.thu);
            fri = (TextView) trainBwStnView.findViewById(R.id.fri);
            sat = (TextView) trainBwStnView.findViewById(R.id.sat);
            sun = (TextView) trainBwStnView.findViewById(R.id.sun);
            linearLayout = (LinearLayout) trainBwStnView.findViewById(R.id.train_btn_stn_card_view_linear_layout);
            sleeper = (TextView) trainBwStnView.findViewById(R.id.sleeper);
            thirdAc = (TextView) trainBwStnView.findViewById(R.id.third_ac);
            secondAc = (TextView) trainBwStnView.findViewById(R.id.second_ac);
            firstAc = (TextView) trainBwStnView.findViewById(R.id.first_ac);
            secondSeating = (TextView) trainBwStnView.findViewById(R.id.second_seating);
            chairCar = (TextView) trainBwStnView.findViewById(R.id.chair_car);
            threeE = (TextView) trainBwStnView.findViewById(R.id.three_e);
            firstClass = (TextView) trainBwStnView.findViewById(R.id.first_class);
            travelClassLinearLayout = (LinearLayout) trainBwStnView.findViewById(R.id.travel_class_linear_layout);
            trainBetweenStationCardView = (CardView) trainBwStnView.findViewById(R.id.train_between_station_card_veiw);
            sleeper.setOnClickListener(this);
            thirdAc.setOnClickListener(this);
            secondAc.setOnClickListener(this);
            firstAc.setOnClickListener(this);
            secondSeating.setOnClickListener(this);
            chairCar.setOnClickListener(this);
            threeE.setOnClickListener(this);
            firstClass.setOnClickListener(this);
            setTypeFace();
        }

        public void setTypeFace() {
            try {
                // Both fonts are loaded from assets for every new holder. If either load throws,
                // the exception is printed and no setTypeface call runs, so every label keeps its
                // default typeface.
                Typeface tfBook = Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");
                Typeface tfBold = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");
                trainNameNumber.setTypeface(tfBold);
                trainSourceDestination.setTypeface(tfBook);
                trainSourceDestinationTime.setTypeface(tfBook);
                totalTravelTime.setTypeface(tfBook);
                mon.setTypeface(tfBook);
                tue.setTypeface(tfBook);
                wed.setTypeface(tfBook);
                thu.setTypeface(tfBook);
                fri.setTypeface(tfBook);
                sat.setTypeface(tfBook);
                sun.setTypeface(tfBook);
                sleeper.setTypeface(tfBook);
                thirdAc.setTypeface(tfBook);
                secondAc.setTypeface(tfBook);
                firstAc.setTypeface(tfBook);
                firstClass.setTypeface(tfBook);
                secondSeating.setTypeface(tfBook);
                threeE.setTypeface(tfBook);
                chairCar.setTypeface(tfBook);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // getItemViewType() equals this row's position because the adapter uses positions as
            // view types; the train is looked up by that value.
            String trainNumber = trainBetweenStationList.get(getItemViewType()).getNumber();
            String trainName = trainBetweenStationList.get(getItemViewType()).getName();
            classList = new ArrayList<>();
            // Train number and name are written with commit, which returns only after the write is
            // saved, so both are stored before the next screen starts.
            preferences = context.getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
            preferences.edit().putString("trainNumberText",trainNumber).commit();
            preferences.edit().putString("trainNameText",trainName).commit();
            // Both reads default to an empty string when the key is unset; an empty travel date
            // fails to parse below.
            String travelDate = preferences.getString("travelDate", "");
            String travelClass = preferences.getString("travelClass", "");
            String seatAvailQueryDate = null;
            // Any travel class other than "Tatkal" (in any case), including an empty one, maps to
            // the general quota "GN".
            if (travelClass != null && travelClass.equalsIgnoreCase("Tatkal")) {
                ReservationClass = "TK";
                preferences.edit().putString("reservationClass", ReservationClass).commit();
            } else {
                ReservationClass = "GN";
                preferences.edit().putString("reservationClass", ReservationClass).commit();
            }
            try {
                // Reformats the stored date from slash-separated to dash-separated, keeping day,
                // month and year. On a ParseException, for example from an empty date, nothing is
                // saved and any earlier seatAvailQueryDate stays in preferences.
                Date travelledDate = new SimpleDateFormat("dd/MM/yyyy").parse(travelDate);
                seatAvailQueryDate = new SimpleDateFormat("dd-MM-yyyy").format(travelledDate);
                preferences.edit().putString("seatAvailQueryDate", seatAvailQueryDate).commit();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // Each case stores its class code as selectedClass, points the static list on
                // SeatAvailabilityViewPager at a one-element list holding that code, and only then
                // starts the screen so the list is ready. A click from any other view matches no
                // case and does nothing.
                switch (v.getId()) {
                    case R.id.sleeper:
                        Intent sleeperIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("SL");
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so a screen reading the same preferences in this process sees the
                        // new class.
                        preferences.edit().putString("selectedClass", "SL").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(sleeperIntent);
                        break;
                    case R.id.third_ac:
                        Intent thirdAcIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("3A");
                        preferences.edit().putString("selectedClass", "3A").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(thirdAcIntent);
                        break;
                    case R.id.second_ac:
                        Intent secondAcIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("2A");
                        preferences.edit().putString("selectedClass", "2A").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(secondAcIntent);
                        break;
                    case R.id.first_ac:
                        Intent firstAcIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("1A");
                        preferences.edit().putString("selectedClass", "1A").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(firstAcIntent);
                        break;
                    case R.id.second_seating:
                        Intent secondSeatingIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("2S");
                        preferences.edit().putString("selectedClass", "2S").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(secondSeatingIntent);
                        break;
                    case R.id.three_e:
                        Intent threeEIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("3E");
                        preferences.edit().putString("selectedClass", "3E").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(threeEIntent);
                        break;
                    case R.id.chair_car:
                        Intent chairCarIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("CC");
                        preferences.edit().putString("selectedClass", "CC").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(chairCarIntent);
                        break;
                    case R.id.first_class:
                        Intent fcIntent = new Intent(context, SeatAvailabilityViewPager.class);
                        classList.add("FC");
                        preferences.edit().putString("selectedClass", "FC").apply();
                        SeatAvailabilityViewPager.classArrayList = classList;
                        context.startActivity(fcIntent);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
