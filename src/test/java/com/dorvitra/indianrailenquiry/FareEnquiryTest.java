/*
 * Exercises the fare screen, whose station fields are autocomplete boxes. A station only counts
 * when its name is picked from the suggestions. pickStation keeps retyping until the first
 * suggestion is the wanted station, then sets that name. The main test opens the screen offline
 * and then connects. It gets a fare, changes to a class the train lacks and checks that the old
 * fare is hidden, then enters a station name that no suggestion gave. The last test checks each
 * field's empty-input error on the fare screen and on the train finder.
 */
package com.dorvitra.indianrailenquiry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.activities.FareEnquiry;
import com.dorvitra.indianrailenquiry.activities.FindTrainName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.dorvitra.indianrailenquiry.Screens.click;
import static com.dorvitra.indianrailenquiry.Screens.idle;
import static com.dorvitra.indianrailenquiry.Screens.online;
import static com.dorvitra.indianrailenquiry.Screens.start;
import static com.dorvitra.indianrailenquiry.Screens.text;
import static com.dorvitra.indianrailenquiry.Screens.type;
import static com.dorvitra.indianrailenquiry.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FareEnquiryTest {

    /**
     * Types a station's name as a user does: a few letters, one more once the suggestions are in,
     * until the drop-down offers the station, which the user then picks.
     */
    private static void pickStation(FareEnquiry screen, int id, final String typed, final String name) {
        // The field must be an AutoCompleteTextView, because its adapter holds the suggestions
        // that are checked below.
        final AutoCompleteTextView field = (AutoCompleteTextView) screen.findViewById(id);
        field.setText(typed);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Adding a space changes the text on every poll, so the field's text-change
                // handling runs again each time until the suggestions arrive.
                field.setText(typed + " ");
                ListAdapter offered = field.getAdapter();
                // Only the first suggestion is compared, so the typed letters must be specific
                // enough to put the wanted station first.
                return offered != null && name.equals(offered.getItem(0));
            }
        });
        // The exact suggested name is set. The last part of the test shows that a name not offered
        // this way gets a field error.
        field.setText(name);
    }

    @Test
    public void theFareOfTheStandInIsShownForTheChosenStationsClassAndQuota() {
        // the screen opens offline and the phone connects afterwards
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        final FareEnquiry screen = Robolectric.buildActivity(FareEnquiry.class).setup().get();
        // The connection comes back only after setup has run, so this is not the state the screen
        // saw when it was created.
        online();
        type(screen, R.id.fare_train_number, "12952");
        // a text that no station's name holds gets no suggestions and leaves the screen up
        type(screen, R.id.fare_source_station, "bom");
        pickStation(screen, R.id.fare_source_station, "new del", "NEW DELHI");
        pickStation(screen, R.id.fare_destination_station, "mumbai c", "MUMBAI CENTRAL");
        type(screen, R.id.fare_date, "15/1/2027");
        type(screen, R.id.fare_travel_age, "30");
        ((Spinner) screen.findViewById(R.id.fare_travel_class)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.fare_travel_quota)).setSelection(1);
        click(screen, R.id.fare_calculate_button);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fare text starts empty, so any text at all means the answer has arrived.
                return text(screen.getWindow().getDecorView(), R.id.fare_amout_text).length() > 0;
            }
        });
        // 3A over 1384 km at the Tatkal quota, as the stand-in's rates give it
        assertEquals("Rs: 2919.0", text(screen.getWindow().getDecorView(), R.id.fare_amout_text));

        // a class the train doesn't have: no fare, and the last one is no longer shown
        ((Spinner) screen.findViewById(R.id.fare_travel_class)).setSelection(0);
        click(screen, R.id.fare_calculate_button);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sorry, No Fare Found..".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.GONE, screen.findViewById(R.id.fare_amout_text).getVisibility());

        // a station name that no suggestion gave has no code: the field says so, nothing is asked
        ((Spinner) screen.findViewById(R.id.fare_travel_class)).setSelection(1);
        // A name typed directly, and not picked from the suggestions, has no station code, so the
        // screen refuses it before sending any request.
        type(screen, R.id.fare_source_station, "NOWHERE");
        click(screen, R.id.fare_calculate_button);
        // There is no answer to wait for, so the looper is only run until it has nothing left to
        // do before the field error is checked.
        idle();
        assertNotNull(((EditText) screen.findViewById(R.id.fare_source_station)).getError());
        assertEquals(View.GONE, screen.findViewById(R.id.fare_amout_text).getVisibility());
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        FareEnquiry fare = start(FareEnquiry.class);
        click(fare, R.id.fare_calculate_button);
        for (int id : new int[]{R.id.fare_train_number, R.id.fare_source_station, R.id.fare_destination_station, R.id.fare_travel_age}) {
            // This checks only that an error exists, not what it says.
            assertEquals(true, ((EditText) fare.findViewById(id)).getError() != null);
        }
        // The date has no error on its field and is reported through a toast instead.
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) fare.findViewById(R.id.fare_amout_text)).getText().toString());

        FindTrainName find = start(FindTrainName.class);
        click(find, R.id.train_name_number_button);
        assertEquals("Please enter train name initials or number",
                ((EditText) find.findViewById(R.id.train_initial_edit_text)).getError().toString());
        // The train finder never set an adapter, so the empty input stopped it before any search.
        assertNull(((android.support.v7.widget.RecyclerView) find.findViewById(R.id.recycler_view_train_name_number)).getAdapter());
    }
}
