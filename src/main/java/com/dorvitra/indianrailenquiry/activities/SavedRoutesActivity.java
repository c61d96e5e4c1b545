package com.dorvitra.indianrailenquiry.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.SavedRouteListAdapter;
import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;

import java.util.List;

/**
 * Lists the trains whose routes were saved from the route screen; a tap opens SavedTrainRoute.
 */
public class SavedRoutesActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    IREDatabase db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_routes);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle("Saved Routes");
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) findViewById(R.id.saved_routes_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        db = new IREDatabase(this);
        try {
            List<TrainRouteSaveModel> trainList = db.getTrainRoutes(0, null);
            recyclerView.setAdapter(new SavedRouteListAdapter(this, trainList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
        Intent backToMainScreen = new Intent(SavedRoutesActivity.this, DashBoardActivity.class);
        backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backToMainScreen);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            Intent backToMainScreen = new Intent(SavedRoutesActivity.this, DashBoardActivity.class);
            backToMainScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(backToMainScreen);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
        return super.onOptionsItemSelected(item);
    }
}
