package com.dorvitra.indianrailenquiry.activities;

import android.support.v7.app.AppCompatActivity;

public class NotificationActivity extends AppCompatActivity {
}
