/*
 * Rebuilds a saved route from the static routeObject and three IREDatabase queries keyed by its
 * train number: the stops, the class codes and the running days. routeObject must be set before
 * this activity starts. If it is null, the first read throws, the exception is printed, and every
 * view keeps its layout default. A running day is marked by turning its label green; the other
 * days keep their colour.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.SavedTrainRouteAdapter;
import com.dorvitra.indianrailenquiry.adapters.TrainClassAdapter;
import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.TrainRouteClassModel;
import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;
import com.dorvitra.indianrailenquiry.models.TrainRunningDaysModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a saved route read from the database: the stops, the classes and the running days of the
 * train in routeObject, which SavedRouteListAdapter sets before opening this screen.
 */
public class SavedTrainRoute extends BaseActivity {

    /**
     * Static hand-off from the list screen. It is neither cleared nor saved here, so the screen
     * shows whatever route was last assigned.
     */
    public static TrainRouteSaveModel routeObject;

    TextView trainName, tNumber;
    TextView monDay, tuesDay, wedNesDay, thursDay, friDay, saturDay, sunDay;
    RecyclerView routeRecyclerView, classRecyclerView;
    IREDatabase db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_train_route);
        setToolbar("Saved Route");

        trainName = (TextView) findViewById(R.id.saved_train_route_train_name_text_view);
        tNumber = (TextView) findViewById(R.id.saved_train_route_train_number_text_view);
        monDay = (TextView) findViewById(R.id.saved_train_route_mon_text);
        tuesDay = (TextView) findViewById(R.id.saved_train_route_tue_text);
        wedNesDay = (TextView) findViewById(R.id.saved_train_route_wed_text);
        thursDay = (TextView) findViewById(R.id.saved_train_route_thu_text);
        friDay = (TextView) findViewById(R.id.saved_train_route_fri_text);
        saturDay = (TextView) findViewById(R.id.saved_train_route_sat_text);
        sunDay = (TextView) findViewById(R.id.saved_train_route_sun_text);
        classRecyclerView = (RecyclerView) findViewById(R.id.saved_train_route_class_recycler_view);
        classRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        routeRecyclerView = (RecyclerView) findViewById(R.id.saved_train_route_recycler_view);
        routeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        db = new IREDatabase(this);

        try {
            // Read once and reused as the key for all three database queries below.
            String number = routeObject.getTrainNumber();
            trainName.setText(routeObject.getTrainName());
            tNumber.setText("Train No: " + number);
            routeRecyclerView.setAdapter(new SavedTrainRouteAdapter(this, db.getTrainRoutes(1, number)));

            List<String> classList = new ArrayList<>();
            // Only the class codes are kept, so TrainClassAdapter receives plain strings rather
            // than models.
            for (TrainRouteClassModel classModel : db.getTrainAvailableClasses(0, number)) {
                classList.add(classModel.getTrainClassCode());
            }
            classRecyclerView.setAdapter(new TrainClassAdapter(this, classList));

            // dayCodes and dayLabels are parallel arrays: index 0 pairs MON with monDay, through
            // index 6 pairing SUN with sunDay. Both must keep the same order.
            String[] dayCodes = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
            TextView[] dayLabels = {monDay, tuesDay, wedNesDay, thursDay, friDay, saturDay, sunDay};
            for (TrainRunningDaysModel day : db.getTrainRunningDays(0, number)) {
                for (int i = 0; i < dayCodes.length; i++) {
                    // The match ignores case, so a stored "Mon" also colours monDay. A code
                    // outside the seven matches nothing and changes no label.
                    if (day.getDayCode().equalsIgnoreCase(dayCodes[i])) {
                        // Labels with no matching running day keep the colour set in the layout.
                        dayLabels[i].setTextColor(getResources().getColor(R.color.green));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
