/*
 * Tests the route screens for one train. openRoute stores trainNumber in the railwayApp
 * preferences before starting RouteViewPager; that is the same key the arrivals screen writes. The
 * first test checks the route tab's header, its eight stops, the running-day colours and which
 * classes are visible. It then switches to the map tab and inspects the markers and polyline the
 * map fragment drew. The second test saves the route, reaches it again through the dashboard's
 * saved-routes list, and checks that the saved copy shows the same stops, classes and days.
 */
package com.dorvitra.indianrailenquiry;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.Fragment.RouteMapFragment;
import com.dorvitra.indianrailenquiry.activities.DashBoardActivity;
import com.dorvitra.indianrailenquiry.activities.RouteViewPager;
import com.dorvitra.indianrailenquiry.activities.SavedRoutesActivity;
import com.dorvitra.indianrailenquiry.activities.SavedTrainRoute;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dorvitra.indianrailenquiry.Screens.click;
import static com.dorvitra.indianrailenquiry.Screens.idle;
import static com.dorvitra.indianrailenquiry.Screens.next;
import static com.dorvitra.indianrailenquiry.Screens.start;
import static com.dorvitra.indianrailenquiry.Screens.text;
import static com.dorvitra.indianrailenquiry.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class TrainRouteTest {

    /** The route screen of 12301 (it does not run on Tuesdays), once its stops are shown. */
    private static RouteViewPager openRoute() {
        // commit() returns only after the write is done, so the value is stored before start()
        // creates the screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("railwayApp", Context.MODE_PRIVATE)
                .edit().putString("trainNumber", "12301").commit();
        RouteViewPager screen = start(RouteViewPager.class);
        final RecyclerView stops = (RecyclerView) screen.findViewById(R.id.route_recycler_view);
        // Returning only once a stop row exists means every caller works with the route data
        // already loaded.
        waitFor(() -> stops.getChildCount() > 0);
        return screen;
    }

    /**
     * Green marks a day the train runs. Tuesday only has to be some other colour, and the days
     * between Monday and Sunday are not asserted.
     */
    private static void assertRunsAllButTuesday(View screen, int mon, int tue, int sun) {
        int green = screen.getResources().getColor(R.color.green);
        assertEquals(green, ((TextView) screen.findViewById(mon)).getCurrentTextColor());
        assertNotEquals(green, ((TextView) screen.findViewById(tue)).getCurrentTextColor());
        assertEquals(green, ((TextView) screen.findViewById(sun)).getCurrentTextColor());
    }

    @Test
    public void theRouteTabShowsStopsDaysAndClassesAndTheMapTabMarksEveryStop() {
        RouteViewPager screen = openRoute();
        View root = screen.getWindow().getDecorView();
        assertEquals("HOWRAH RAJDHANI EXPRESS", text(root, R.id.route_train_name_text_view));
        assertEquals("Train No: 12301", text(root, R.id.route_train_number_text_view));
        RecyclerView stops = (RecyclerView) screen.findViewById(R.id.route_recycler_view);
        // Eight stops are in the adapter, and the map below must show one marker and one polyline
        // point for each.
        assertEquals(8, stops.getAdapter().getItemCount());
        assertEquals("HOWRAH JN", text(stops.getChildAt(0), R.id.route_station_name));
        assertEquals("Departure Time 16:50", text(stops.getChildAt(0), R.id.route_schedule_departure));
        assertRunsAllButTuesday(root, R.id.train_route_mon_text, R.id.train_route_tue_text, R.id.train_route_sun_text);
        // Classes the train carries are visible and others are GONE, so first AC shows and sleeper
        // does not.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.train_route_first_ac_text).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.train_route_sleeper_text).getVisibility());

        ((TabLayout) screen.findViewById(R.id.route_tab_layout)).getTabAt(1).select();
        // Selecting the map tab lets the pager add RouteMapFragment; idling the looper runs that
        // change before the fragment list is searched.
        idle();
        // A one-slot array, because the lambda may capture only effectively final locals yet must
        // hand the map back.
        final GoogleMap[] map = new GoogleMap[1];
        // The map lives in a child SupportMapFragment under R.id.map, so it is found through each
        // RouteMapFragment's own child fragment manager.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RouteMapFragment) {
                ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map))
                        .getMapAsync(googleMap -> map[0] = googleMap);
            }
        }
        // getMapAsync delivers the map through a callback, so this waits until that callback has
        // stored it.
        waitFor(() -> map[0] != null);
        // Markers follow stop order: index 0 is the origin and index 7, the last of eight, is the
        // destination, whose snippet gives its arrival time.
        assertEquals(8, map[0].getMarkers().size());
        assertEquals("HOWRAH JN", map[0].getMarkers().get(0).getTitle());
        assertEquals("NEW DELHI", map[0].getMarkers().get(7).getTitle());
        assertEquals("Arrival: 10:00", map[0].getMarkers().get(7).getSnippet());
        // One polyline joins all eight stops; its last point sits at the destination's latitude,
        // compared to within 1e-6.
        assertEquals(1, map[0].getPolylines().size());
        assertEquals(8, map[0].getPolylines().get(0).getPoints().size());
        assertEquals(28.6430, map[0].getPolylines().get(0).getPoints().get(7).latitude, 1e-6);
    }

    @Test
    public void aSavedRouteIsListedAndShowsItsStopsClassesAndRunningDays() {
        RouteViewPager route = openRoute();
        // The toast confirms the save before the route is looked up again through the dashboard.
        click(route, R.id.route_save_button);
        assertEquals("Train Route Saved Successfully", ShadowToast.getTextOfLatestToast());

        // The saved route is reached through a newly started dashboard and its saved-routes
        // button, as a user would reach it.
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        click(dashboard, R.id.dashboard_saved_routes_button);
        SavedRoutesActivity saved = next(dashboard, SavedRoutesActivity.class);
        final RecyclerView trains = (RecyclerView) saved.findViewById(R.id.saved_routes_recycler_view);
        // Exactly one saved train is expected. Robolectric resets application data between tests,
        // so a route saved in another test is not seen here.
        waitFor(() -> trains.getChildCount() == 1);
        assertEquals("12301", text(trains.getChildAt(0), R.id.saved_route_list_train_number));
        assertEquals("HOWRAH RAJDHANI EXPRESS", text(trains.getChildAt(0), R.id.saved_route_list_train_name));
        // The tap goes to the route_list_card view inside the row, and next() then starts
        // SavedTrainRoute with the intent it produced.
        trains.getChildAt(0).findViewById(R.id.route_list_card).performClick();

        SavedTrainRoute train = next(saved, SavedTrainRoute.class);
        final RecyclerView stops = (RecyclerView) train.findViewById(R.id.saved_train_route_recycler_view);
        final RecyclerView classes = (RecyclerView) train.findViewById(R.id.saved_train_route_class_recycler_view);
        // Either list may still be empty when the screen starts, so this waits for both; the class
        // list must reach exactly three rows.
        waitFor(() -> stops.getChildCount() > 0 && classes.getChildCount() == 3);
        View root = train.getWindow().getDecorView();
        assertEquals("HOWRAH RAJDHANI EXPRESS", text(root, R.id.saved_train_route_train_name_text_view));
        assertEquals("Train No: 12301", text(root, R.id.saved_train_route_train_number_text_view));
        assertEquals(8, stops.getAdapter().getItemCount());
        assertEquals("HOWRAH JN", text(stops.getChildAt(0), R.id.route_station_name));
        assertEquals("Departure Time 16:50", text(stops.getChildAt(0), R.id.route_schedule_departure));
        // Class rows run from 1A at index 0 to 3A at index 2.
        assertEquals("1A", text(classes.getChildAt(0), R.id.train_class_text_view));
        assertEquals("3A", text(classes.getChildAt(2), R.id.train_class_text_view));
        // The saved copy must keep the same running-day colours as the live route screen.
        assertRunsAllButTuesday(root, R.id.saved_train_route_mon_text, R.id.saved_train_route_tue_text,
                R.id.saved_train_route_sun_text);
    }
}
