/*
 * Posts one delayed task on the main thread. After SPLASH_TIME_MS it opens DashBoardActivity and
 * finishes this screen, so pressing back does not return to it.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dorvitra.indianrailenquiry.R;

/**
 * Shows the app's name for a moment, then opens the dashboard and closes itself.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Delay in milliseconds: 1500 is 1.5 seconds.
     */
    static final int SPLASH_TIME_MS = 1500;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, DashBoardActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.exit_left);
                finish();
            }
        }, SPLASH_TIME_MS);
    }
}
