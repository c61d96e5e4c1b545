/*
 * Tests the station arrivals screen. A station code and an hour window fill a list of train cards.
 * A card's route button opens the route screen, with that train's number stored in shared
 * preferences. Blank fields give field errors, and a station with no trains gives a toast. Results
 * arrive asynchronously, so the list and toasts are read only after waitFor sees them.
 */
package com.dorvitra.indianrailenquiry;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorvitra.indianrailenquiry.activities.RouteViewPager;
import com.dorvitra.indianrailenquiry.activities.TrainArrivalDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.dorvitra.indianrailenquiry.Screens.click;
import static com.dorvitra.indianrailenquiry.Screens.start;
import static com.dorvitra.indianrailenquiry.Screens.text;
import static com.dorvitra.indianrailenquiry.Screens.type;
import static com.dorvitra.indianrailenquiry.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainArrivalTest {

    @Test
    public void theTrainsAtAStationAndARouteButtonOpeningThatTrainsRoute() {
        TrainArrivalDisplay screen = start(TrainArrivalDisplay.class);
        type(screen, R.id.train_arrival_station_code, "NDLS");
        type(screen, R.id.train_arrival_hours, "24");
        click(screen, R.id.train_arrival_button);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view_train_arrival);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });

        // The adapter count covers all four trains, including rows not yet laid out, while
        // getChildAt only reaches rows currently on screen.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("BHOPAL SHATABDI EXPRESS", text(first, R.id.train_arrival_card_train_name));
        assertEquals("12002", text(first, R.id.train_arrival_card_train_number));
        // In the first card the arrival slot holds the word SOURCE instead of a time, while
        // departure holds a time.
        assertEquals("SOURCE", text(first, R.id.train_arrival_card_arrival_time));
        assertEquals("06:00", text(first, R.id.train_arrival_card_departure_time));
        assertEquals("RIGHT TIME", text(first, R.id.train_arrival_card_delay));

        // Only the started intent's target class is checked. The train number is checked in the
        // railwayApp preferences under trainNumber, the same key TrainRouteTest writes before
        // starting RouteViewPager.
        first.findViewById(R.id.train_arrival_card_route_button).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow of the screen that started it.
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteViewPager.class.getName(), route.getComponent().getClassName());
        assertEquals("12002", screen.getSharedPreferences("railwayApp", Context.MODE_PRIVATE).getString("trainNumber", ""));
    }

    @Test
    public void emptyFieldsShowErrorsAndAStationWithNoTrainsAMessage() {
        TrainArrivalDisplay screen = start(TrainArrivalDisplay.class);
        // One click with both fields blank must set errors on both. This means validation checks
        // each field rather than stopping at the first empty one.
        click(screen, R.id.train_arrival_button);
        assertNotNull(((EditText) screen.findViewById(R.id.train_arrival_station_code)).getError());
        assertNotNull(((EditText) screen.findViewById(R.id.train_arrival_hours)).getError());

        // XYZ passes the blank check but yields no trains, which ends in a toast rather than an
        // empty list.
        type(screen, R.id.train_arrival_station_code, "XYZ");
        type(screen, R.id.train_arrival_hours, "24");
        click(screen, R.id.train_arrival_button);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sorry, No Train Found..".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
