package com.dorvitra.indianrailenquiry.activities;

import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class TrainBetweenStationDisplay extends AppCompatActivity {

    @Inject
    Retrofit retrofit;
}
