/*
 * Loads the saved trains from IREDatabase once in onCreate and shows them through
 * SavedRouteListAdapter. If the query or the adapter throws, the error is printed and the list
 * stays empty. Opening one saved route relies on the adapter setting SavedTrainRoute.routeObject.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.SavedRouteListAdapter;
import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;

import java.util.List;

/**
 * Lists the trains whose routes were saved from the route screen; a tap opens SavedTrainRoute.
 */
public class SavedRoutesActivity extends BaseActivity {

    RecyclerView recyclerView;
    IREDatabase db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_routes);
        setToolbar("Saved Routes");

        recyclerView = (RecyclerView) findViewById(R.id.saved_routes_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        db = new IREDatabase(this);
        try {
            // Called with 0 and null here, whereas SavedTrainRoute passes 1 and a train number to
            // get one train's stops.
            List<TrainRouteSaveModel> trainList = db.getTrainRoutes(0, null);
            recyclerView.setAdapter(new SavedRouteListAdapter(this, trainList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
