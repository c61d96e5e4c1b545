package com.dorvitra.indianrailenquiry.activities;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class SeatAvailabilityViewPager extends AppCompatActivity {

    public static ArrayList<String> classArrayList;
}
