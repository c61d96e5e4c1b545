/*
 * Loads a train's route, running days and available classes from a remote railway service, shows
 * them, and lets the user store them in the local database. onCreateView binds every view, reads
 * the train number from the "railwayApp" preferences and, if a network is up, injects Retrofit and
 * enqueues the route request behind a spinner. A non-null response is cached as JSON and handed to
 * setRouteData, which fills the header, the stop list and the day and class labels. The save
 * button's listener is attached only inside setRouteData, so saving works only after a successful
 * load.
 */
package com.dorvitra.indianrailenquiry.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.RouteAdapter;
import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.Classes;
import com.dorvitra.indianrailenquiry.models.Days;
import com.dorvitra.indianrailenquiry.models.RouteModel;
import com.dorvitra.indianrailenquiry.models.TrainRouteClassModel;
import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;
import com.dorvitra.indianrailenquiry.models.TrainRunningDaysModel;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TrainRoute extends Fragment {
    String UrlLink;
    RecyclerView recyclerView;
    List<RouteModel> routeList;
    TextView trainName, tNumber, fcClass, chairClass;
    TextView monDay, tuesDay, wedNesDay, thursDay, friDay, saturDay, sunDay,
            sleeperClass, thirdAcClass, secondAcClass, firstAcClass, secondSittingClass, acChairClass;
    FloatingActionButton routeSaveButton;
    /**
     * Null until the inject call in onCreateView runs, so that call must stay ahead of
     * retrofit.create.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Shown just before the request and dismissed by whichever callback runs first.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the last response body. It stays null when the response carries no body, and then
     * nothing is drawn.
     */
    com.dorvitra.indianrailenquiry.models.TrainRoute routeObject;
    IREDatabase db;
    CommonMethods methods;
    /**
     * Taken from the train in setRouteData. It decides which day labels turn green.
     */
    List<Days> daysList;
    /**
     * Decides which class labels are made visible. The save handler reads its own copy from the
     * response, not this field.
     */
    List<Classes> classesList;
    List<com.dorvitra.indianrailenquiry.models.TrainRoute> trainRouteList;
    Toolbar toolbar;
    /**
     * Falls back to an empty string when no number is stored, and the request is still sent with
     * that value.
     */
    String trainNumber;
    SharedPreferences preferences;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed and attachToRoot is false, so the fragment returns an unattached
        // view and the framework attaches it.
        final View view = inflater.inflate(R.layout.activity_train_route, null, false);
        // The same preferences file supplies the train number and later receives the cached route
        // JSON.
        preferences = getActivity().getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        trainNumber = preferences.getString("trainNumber", "");
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.route_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        trainName = (TextView) view.findViewById(R.id.route_train_name_text_view);
        tNumber = (TextView) view.findViewById(R.id.route_train_number_text_view);
        routeSaveButton = (FloatingActionButton) view.findViewById(R.id.route_save_button);
        monDay = (TextView) view.findViewById(R.id.train_route_mon_text);
        tuesDay = (TextView) view.findViewById(R.id.train_route_tue_text);
        wedNesDay = (TextView) view.findViewById(R.id.train_route_wed_text);
        thursDay = (TextView) view.findViewById(R.id.train_route_thu_text);
        friDay = (TextView) view.findViewById(R.id.train_route_fri_text);
        saturDay = (TextView) view.findViewById(R.id.train_route_sat_text);
        sunDay = (TextView) view.findViewById(R.id.train_route_sun_text);
        sleeperClass = (TextView) view.findViewById(R.id.train_route_sleeper_text);
        thirdAcClass = (TextView) view.findViewById(R.id.train_route_third_ac_text);
        secondAcClass = (TextView) view.findViewById(R.id.train_route_second_ac_text);
        firstAcClass = (TextView) view.findViewById(R.id.train_route_first_ac_text);
        secondSittingClass = (TextView) view.findViewById(R.id.train_route_second_sitting_text);
        fcClass = (TextView) view.findViewById(R.id.train_route_fc_text);
        acChairClass = (TextView) view.findViewById(R.id.train_route_ac_chair_text);
        chairClass = (TextView) view.findViewById(R.id.train_route_chair_car_text);
        // Must follow all the findViewById calls, because setTypeFace dereferences every label
        // field it styles.
        setTypeFace();
        db = new IREDatabase(getContext());
        methods = new CommonMethods(getContext());
        //Check Internet Connection status
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no network. isConnectedOrConnecting is also true
        // while a link is still coming up, so a request can still end in onFailure.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            UrlLink = "http://api.railwayapi.com/v2/route/train/" + trainNumber + "/apikey/" + getResources().getString(R.string.api_key).trim();
            try {
                progressDialog = new ProgressDialog(getActivity());
                // Not cancelable, so Back cannot close the spinner and only the callbacks below
                // dismiss it.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading data...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                ((MyApplication) getActivity().getApplication()).getNetComponent().inject(this);
                // The train number and the trimmed-free API key string go to RestApi. enqueue runs
                // the call off the main thread, and Retrofit on Android delivers the callbacks on
                // the main thread, so they may touch views.
                retrofit.create(RestApi.class)
                        .getTrainRoute(trainNumber, getContext().getResources().getString(R.string.api_key))
                        .enqueue(new Callback<com.dorvitra.indianrailenquiry.models.TrainRoute>() {
                            @Override
                            public void onResponse(Call<com.dorvitra.indianrailenquiry.models.TrainRoute> call,
                                                   Response<com.dorvitra.indianrailenquiry.models.TrainRoute> response) {
                                // The dialog is dismissed before the body is checked, so even an
                                // empty response clears the spinner.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                routeObject = response.body();
                                // A missing body, such as from a non-success status, leaves every
                                // view as inflated.
                                if (routeObject == null) {
                                    return;
                                }
                                Gson gson = new Gson();
                                // Only the stop list is serialized, not the train details, and it
                                // is stored under the key "TrainRoute".
                                String myJson = gson.toJson(routeObject.getRoute()); //json string of the route list
                                // apply() writes to disk asynchronously and does not block the
                                // callback.
                                preferences.edit().putString("TrainRoute", myJson).apply();
                                setRouteData(routeObject);
                            }

                            @Override
                            public void onFailure(Call<com.dorvitra.indianrailenquiry.models.TrainRoute> call, Throwable t) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Covers transport failures such as timeouts. It shows the same
                                // text as the offline branch.
                                Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline case: no request is sent and no dialog is shown, so the returned view keeps
            // its empty list and default labels.
            Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
        }
        return view;
    }

    public void setTypeFace() {
        Typeface typefaceBook = Typeface.createFromAsset(getContext().getAssets(), "GothamBook.ttf");
        Typeface typefaceBold = Typeface.createFromAsset(getContext().getAssets(), "GothamRoundedBold_21016.ttf");
        // The train name gets the bold face. Every other label gets the book face.
        trainName.setTypeface(typefaceBold);
        tNumber.setTypeface(typefaceBook);
        monDay.setTypeface(typefaceBook);
        tuesDay.setTypeface(typefaceBook);
        wedNesDay.setTypeface(typefaceBook);
        thursDay.setTypeface(typefaceBook);
        friDay.setTypeface(typefaceBook);
        saturDay.setTypeface(typefaceBook);
        sunDay.setTypeface(typefaceBook);
        sleeperClass.setTypeface(typefaceBook);
        thirdAcClass.setTypeface(typefaceBook);
        secondAcClass.setTypeface(typefaceBook);
        firstAcClass.setTypeface(typefaceBook);
        secondSittingClass.setTypeface(typefaceBook);
        acChairClass.setTypeface(typefaceBook);
        fcClass.setTypeface(typefaceBook);
        chairClass.setTypeface(typefaceBook);
    }

    private void setRouteData(final com.dorvitra.indianrailenquiry.models.TrainRoute routeData) {
        routeList = routeData.getRoute();
        try {
            // If getTrain() returns null, the NullPointerException jumps to the catch below and
            // skips the rest of this block. The save listener is still attached after the catch.
            trainName.setText(routeData.getTrain().getName());
            tNumber.setText("Train No: " + routeData.getTrain().getNumber());
            // An implicit broadcast with action "Load_Map" goes out on each successful load, after
            // the header text is set.
            getActivity().sendBroadcast(new Intent("Load_Map"));
            RouteAdapter adapter = new RouteAdapter(getActivity(), routeData.getRoute(), null);
            // Must be called before setAdapter, since RecyclerView rejects this change once the
            // adapter has observers.
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
            daysList = routeData.getTrain().getDaysList();
            classesList = routeData.getTrain().getClassesList();
            // Only days whose runs flag equals "Y" in any case turn green, and the rest keep the
            // layout's color. For example, {day_code "wed", runs "y"} colors wedNesDay. A null
            // runs flag is skipped, but a null day_code with "Y" throws and ends both loops
            // through the catch.
            if (daysList != null && daysList.size() > 0) {
                for (int i = 0; i < daysList.size(); i++) {
                    if ("Y".equalsIgnoreCase(daysList.get(i).getRuns())) {
                        String day_code = daysList.get(i).getDay_code();
                        if (day_code.equalsIgnoreCase("MON")) {
                            monDay.setTextColor(getResources().getColor(R.color.green));
                        }
                        if (day_code.equalsIgnoreCase("TUE")) {
                            tuesDay.setTextColor(getResources().getColor(R.color.green));
                        }
                        if (day_code.equalsIgnoreCase("WED")) {
                            wedNesDay.setTextColor(getResources().getColor(R.color.green));
                        }
                        if (day_code.equalsIgnoreCase("THU")) {
                            thursDay.setTextColor(getResources().getColor(R.color.green));
                        }
                        if (day_code.equalsIgnoreCase("FRI")) {
                            friDay.setTextColor(getResources().getColor(R.color.green));
                        }
                        if (day_code.equalsIgnoreCase("SAT")) {
                            saturDay.setTextColor(getResources().getColor(R.color.green));
                        }
                        if (day_code.equalsIgnoreCase("SUN")) {
                            sunDay.setTextColor(getResources().getColor(R.color.green));
                        }
                    }
                }
            }
            // Same pattern for classes: a label becomes VISIBLE only when available is "Y", and
            // unmatched codes show nothing. For example, {classCode "3E", available "Y"} reveals
            // acChairClass, and "CC" reveals chairClass.
            if (classesList != null && classesList.size() > 0) {
                for (int i = 0; i < classesList.size(); i++) {
                    if ("Y".equalsIgnoreCase(classesList.get(i).getAvailable())) {
                        String classCode = classesList.get(i).getClassCode();
                        if (classCode.equalsIgnoreCase("SL")) {
                            sleeperClass.setVisibility(View.VISIBLE);
                        }
                        if (classCode.equalsIgnoreCase("3A")) {
                            thirdAcClass.setVisibility(View.VISIBLE);
                        }
                        if (classCode.equalsIgnoreCase("2A")) {
                            secondAcClass.setVisibility(View.VISIBLE);
                        }
                        if (classCode.equalsIgnoreCase("1A")) {
                            firstAcClass.setVisibility(View.VISIBLE);
                        }
                        if (classCode.equalsIgnoreCase("2S")) {
                            secondSittingClass.setVisibility(View.VISIBLE);
                        }
                        if (classCode.equalsIgnoreCase("FC")) {
                            fcClass.setVisibility(View.VISIBLE);
                        }
                        if (classCode.equalsIgnoreCase("3E")) {
                            acChairClass.setVisibility(View.VISIBLE);
                        }
                        if (classCode.equalsIgnoreCase("CC")) {
                            chairClass.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener captures the routeData of this load. Each click repeats every insert, and
        // nothing here checks for rows already saved.
        routeSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    List<RouteModel> route = routeData.getRoute();
                    // One TrainRouteSaveModel is built per stop. The train number and name are
                    // copied onto each row, and numeric fields are turned into text with
                    // String.valueOf, so a distance of 120 is stored as "120".
                    for (int i = 0; i < route.size(); i++) {
                        TrainRouteSaveModel saveModel = new TrainRouteSaveModel();
                        saveModel.setTrainNumber(routeData.getTrain().getNumber());
                        saveModel.setTrainName(routeData.getTrain().getName());
                        saveModel.setScheduleArrival(route.get(i).getSchArr());
                        saveModel.setScheduleDeparture(route.get(i).getSchDep());
                        saveModel.setHalt(route.get(i).getHalt());
                        saveModel.setDay(route.get(i).getDay());
                        saveModel.setStationName(route.get(i).getStation().getName());
                        saveModel.setStationCode(route.get(i).getStation().getCode());
                        saveModel.setLatitude(String.valueOf(route.get(i).getStation().getLat()));
                        saveModel.setLongitude(String.valueOf(route.get(i).getStation().getLng()));
                        saveModel.setStationPosition(String.valueOf(route.get(i).getNo()));
                        saveModel.setDistance(String.valueOf(route.get(i).getDistance()));
                        //save route details in db
                        db.addTrainRouteDetails(saveModel);
                    }
                    // This local list shadows the field and is read again from the response.
                    // Unlike the display loop, it checks available for null before comparing.
                    List<Classes> classesList = routeData.getTrain().getClassesList();
                    // A null class list throws here, after all stops are saved. The catch then
                    // skips the class and day inserts and the success toast.
                    for (int i = 0; i < classesList.size(); i++) {
                        TrainRouteClassModel classModel = new TrainRouteClassModel();
                        if (classesList.get(i).getAvailable() != null) {
                            if (classesList.get(i).getAvailable().equalsIgnoreCase("Y")) {
                                classModel.setTrainNumber(routeData.getTrain().getNumber());
                                classModel.setTrainClassName(classesList.get(i).getClassName());
                                classModel.setTrainClassCode(classesList.get(i).getClassCode());
                                db.addTrainAvailableClasses(classModel);
                            }
                        }
                    }
                    // Only running days are stored, each as a day code paired with the train
                    // number.
                    for (Days day : routeData.getTrain().getDaysList()) {
                        if ("Y".equalsIgnoreCase(day.getRuns())) {
                            TrainRunningDaysModel daysModel = new TrainRunningDaysModel();
                            daysModel.setDayCode(day.getDay_code());
                            daysModel.setTrainNumber(routeData.getTrain().getNumber());
                            db.addTrainRunningDays(daysModel);
                        }
                    }
                    // Reached only when all three loops finish without an exception.
                    Toast.makeText(getActivity(), "Train Route Saved Successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Rows inserted before the failure stay in the database. Nothing is rolled
                    // back.
                    e.printStackTrace();
                }
            }
        });
    }
}
