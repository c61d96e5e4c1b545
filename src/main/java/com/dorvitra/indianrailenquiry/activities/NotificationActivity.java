/*
 * Reads every stored notification from IREDatabase once in onCreate and hands the list to
 * NotificationAdapter. Nothing in this screen reloads it, so new notifications appear only when
 * the screen is opened again.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.NotificationAdapter;
import com.dorvitra.indianrailenquiry.database.IREDatabase;

/**
 * Lists the stored notifications (the "PNR:" messages the SMS receiver kept). A tap on a card
 * shows its whole text.
 */
public class NotificationActivity extends BaseActivity {

    RecyclerView notificationRecyclerView;
    IREDatabase db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setToolbar("Notifications");
        // A new database helper per screen instance. The query below runs on the main thread
        // inside onCreate.
        db = new IREDatabase(this);
        notificationRecyclerView = (RecyclerView) findViewById(R.id.notification_recycler_view);
        notificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        notificationRecyclerView.setAdapter(new NotificationAdapter(this, db.getAllNotification()));
    }
}
