/*
 * Checks the live status screen, which shows where a train is, its stops in a list, and its route
 * on a Google map fragment. The first test asks about a past journey of 12952. It checks the
 * position line, each stop's schedule, actual arrival, delay and distance, the distance stored in
 * preferences, and one marker per stop joined by a single polyline. A second train on the same
 * screen must then replace the first one's markers and line. The second test checks the
 * empty-field errors and the not-found toast.
 */
package com.dorvitra.indianrailenquiry;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorvitra.indianrailenquiry.Fragment.MapFragment;
import com.dorvitra.indianrailenquiry.activities.ActivityLiveStatus;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.dorvitra.indianrailenquiry.Screens.click;
import static com.dorvitra.indianrailenquiry.Screens.idle;
import static com.dorvitra.indianrailenquiry.Screens.start;
import static com.dorvitra.indianrailenquiry.Screens.text;
import static com.dorvitra.indianrailenquiry.Screens.type;
import static com.dorvitra.indianrailenquiry.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// a tall phone, so the stops show below the 250dp map
@Config(qualifiers = "h1000dp")
public class LiveStatusTest {

    @Test
    public void aPastJourneyShowsItsPositionStopsAndTheRouteOnTheMap() {
        ActivityLiveStatus screen = start(ActivityLiveStatus.class);
        type(screen, R.id.live_status_train_number, "12952");
        // as the date picker's listener writes it
        type(screen, R.id.live_status_date, "10/1/2026");
        click(screen, R.id.live_status_button);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.live_status_recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one child means the stops after the source have been laid out, not
                // just a first row.
                return list.getChildCount() > 1;
            }
        });

        assertEquals("Train has reached destination MUMBAI CENTRAL (MMCT), 25 mins late",
                text(screen.getWindow().getDecorView(), R.id.live_status_position));
        // The adapter holds six stops, one per station on the route. The tall screen qualifier
        // lets the rows be laid out so getChildAt can reach them.
        assertEquals(6, list.getAdapter().getItemCount());
        View source = list.getChildAt(0);
        assertEquals("NEW DELHI", text(source, R.id.live_route_station_name));
        // The first stop has no arrival, so its arrival field shows the word Source.
        assertEquals("Source", text(source, R.id.live_route_actual_arrival));
        View kota = list.getChildAt(1);
        assertEquals("KOTA JN", text(kota, R.id.live_route_station_name));
        assertEquals("21:35", text(kota, R.id.live_route_schedule_text));
        assertEquals("Actual Arrival Time: 22:00", text(kota, R.id.live_route_actual_arrival));
        // Scheduled 21:35 and actual 22:00 give 25 minutes, the same delay the position line
        // reports for the arrival at the destination.
        assertEquals("25 minutes late", text(kota, R.id.live_route_station_status));
        assertEquals("Distance from origin 465 KM", text(kota, R.id.live_route_distance_text));
        // The route's total of 1384 km is kept under distanceCovered in the railwayApp
        // preferences, which is also the distance the fare test's rate is based on.
        assertEquals(1384, screen.getSharedPreferences("railwayApp", Context.MODE_PRIVATE).getInt("distanceCovered", 0));

        MapFragment mapFragment = (MapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        // The callback is an anonymous class, so it can only capture effectively final locals. A
        // one-element array lets it hand the map back out.
        final GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        // The map is only given to the callback when the looper runs, so map[0] is still null
        // before this call.
        idle();
        assertNotNull(map[0]);
        // There are six markers, one per stop, in route order from source to destination, and one
        // polyline with a point for every stop.
        assertEquals(6, map[0].getMarkers().size());
        assertEquals("NEW DELHI", map[0].getMarkers().get(0).getTitle());
        assertEquals("MUMBAI CENTRAL", map[0].getMarkers().get(5).getTitle());
        assertEquals("Arrival: 08:35", map[0].getMarkers().get(5).getSnippet());
        assertEquals(1, map[0].getPolylines().size());
        assertEquals(6, map[0].getPolylines().get(0).getPoints().size());

        // a second train on the same screen takes the first one's place on the map
        type(screen, R.id.live_status_train_number, "12009");
        type(screen, R.id.live_status_date, "12/1/2026");
        click(screen, R.id.live_status_button);
        final View position = screen.findViewById(R.id.live_status_position);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The new position line names the second train's destination, so the screen has
                // taken the new answer. The looper is then run so the map catches up.
                return text(position, R.id.live_status_position).contains("AHMEDABAD JN");
            }
        });
        idle();
        // There are now seven markers, beginning at the second train's first stop, and still one
        // polyline. The first train's markers and line have been replaced, not added to.
        assertEquals(7, map[0].getMarkers().size());
        assertEquals("MUMBAI CENTRAL", map[0].getMarkers().get(0).getTitle());
        assertEquals(1, map[0].getPolylines().size());
    }

    @Test
    public void emptyFieldsShowErrorsAndAnUnknownTrainAMessage() {
        ActivityLiveStatus screen = start(ActivityLiveStatus.class);
        click(screen, R.id.live_status_button);
        assertNotNull(((EditText) screen.findViewById(R.id.live_status_train_number)).getError());
        assertNotNull(((EditText) screen.findViewById(R.id.live_status_date)).getError());

        // an unknown train, and 12009 on a Sunday, when it does not run
        for (String[] ask : new String[][]{{"99999", "10/1/2026"}, {"12009", "13/12/2026"}}) {
            // The toasts are reset on each pass, so the second wait cannot pass on the toast left
            // by the first.
            ShadowToast.reset();
            type(screen, R.id.live_status_train_number, ask[0]);
            type(screen, R.id.live_status_date, ask[1]);
            click(screen, R.id.live_status_button);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "Sorry, No Train Found..".equals(ShadowToast.getTextOfLatestToast());
                }
            });
        }
    }
}
