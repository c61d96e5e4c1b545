package com.dorvitra.indianrailenquiry.activities;

import android.support.v7.app.AppCompatActivity;

import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;

public class SavedTrainRoute extends AppCompatActivity {

    public static TrainRouteSaveModel routeObject;
}
