/*
 * Checks the cancelled-trains, rescheduled-trains and two station-lookup screens. All four use the
 * same view ids for the input field, the button and the result list. That shared layout lets ask
 * drive any of them: it types a value, presses the button, and polls until the list holds an exact
 * number of rows. The tests check the row texts for a date or a station, the toast when a date has
 * no cancelled trains, and the error each screen puts on an empty field.
 */
package com.dorvitra.indianrailenquiry;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvitra.indianrailenquiry.activities.ActivityCancelledTrain;
import com.dorvitra.indianrailenquiry.activities.ActivityRescheduledTrains;
import com.dorvitra.indianrailenquiry.activities.StationCodeToName;
import com.dorvitra.indianrailenquiry.activities.StationNameToCode;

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

@RunWith(RobolectricTestRunner.class)
public class DateAndStationEnquiryTest {

    /**
     * Types the value (a date as the picker writes it, d/M/yyyy), asks, and waits for that many
     * rows.
     */
    private static RecyclerView ask(Activity screen, String value, final int rows) {
        // The value is typed straight into the field that the date picker would otherwise fill.
        type(screen, R.id.enquiry_field, value);
        click(screen, R.id.enquiry_button);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.enquiry_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row count must match exactly. After a search that showed 2 rows, a wait for
                // 0 only succeeds once the old rows are gone, and a list that grows past the count
                // never meets it.
                return list.getChildCount() == rows;
            }
        });
        return list;
    }

    @Test
    public void cancelledTrainsOfADate() {
        RecyclerView list = ask(start(ActivityCancelledTrain.class), "25/1/2027", 2);
        // Each card builds its text from the train name with the number in brackets, the
        // cancellation type, the start time and the from and to stations. Row 0 is fully
        // cancelled, and row 1 is partly cancelled between two intermediate stations.
        assertEquals("HOWRAH RAJDHANI EXPRESS (12301)", text(list.getChildAt(0), R.id.cancelled_train_name));
        assertEquals("Type: FULLY CANCELLED", text(list.getChildAt(0), R.id.cancelled_train_type));
        assertEquals("Departure Time: 16:50", text(list.getChildAt(0), R.id.cancelled_train_start_time));
        assertEquals("From: HOWRAH JN To:NEW DELHI", text(list.getChildAt(0), R.id.cancelled_train_source));
        assertEquals("AHMEDABAD SHATABDI EXPRESS (12009)", text(list.getChildAt(1), R.id.cancelled_train_name));
        assertEquals("Type: PARTIALLY CANCELLED", text(list.getChildAt(1), R.id.cancelled_train_type));
        assertEquals("From: VADODARA JN To:AHMEDABAD JN", text(list.getChildAt(1), R.id.cancelled_train_source));
    }

    @Test
    public void rescheduledTrainsOfADate() {
        RecyclerView list = ask(start(ActivityRescheduledTrains.class), "25/1/2027", 1);
        assertEquals("TAMIL NADU EXPRESS( 12621 )", text(list.getChildAt(0), R.id.reschedule_train_name));
        assertEquals("From: CHENNAI CENTRAL To: NEW DELHI", text(list.getChildAt(0), R.id.reschedule_train_source));
        // The new departure is shown as day-month-year and time joined by dashes. The difference
        // is given as hours and minutes, here 02:30.
        assertEquals("Rescheduled to: 26-01-2027-00:30", text(list.getChildAt(0), R.id.reschedule_date_time));
        assertEquals("Total time difference: 02:30", text(list.getChildAt(0), R.id.reschedule_time_difference));
    }

    @Test
    public void partOfANameGivesTheStationsAndTheirCodes() {
        // A lower-case part of a name is enough, and it matches one station, shown with its code.
        RecyclerView list = ask(start(StationNameToCode.class), "delhi", 1);
        assertEquals("NEW DELHI", text(list.getChildAt(0), R.id.name_to_code_card_station_name));
        assertEquals("NDLS", text(list.getChildAt(0), R.id.name_to_code_card_station_code));
    }

    @Test
    public void aCodeGivesTheStationsName() {
        RecyclerView list = ask(start(StationCodeToName.class), "BPL", 1);
        assertEquals("BHOPAL JN", text(list.getChildAt(0), R.id.name_to_code_card_station_name));
        assertEquals("BPL", text(list.getChildAt(0), R.id.name_to_code_card_station_code));
    }

    @Test
    public void aDateWithNoCancelledTrainsShowsAMessage() {
        final ActivityCancelledTrain screen = start(ActivityCancelledTrain.class);
        // The first search fills the list with two rows, so the empty result that follows must
        // clear them before the 0-row wait can pass.
        ask(screen, "25/1/2027", 2);
        ask(screen, "24/1/2027", 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "No trains are cancelled on this date".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        // The screens and errors arrays are parallel: the error at index i is the one expected
        // from screens[i].
        Class<?>[] screens = {ActivityCancelledTrain.class, ActivityRescheduledTrains.class,
                StationNameToCode.class, StationCodeToName.class};
        String[] errors = {"Please select a date", "Please select a date",
                "Please enter station name", "Please enter station code"};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass gives start the Activity subtype it asks for. It would throw
            // ClassCastException for an entry that is not an Activity.
            Activity screen = start(screens[i].asSubclass(Activity.class));
            click(screen, R.id.enquiry_button);
            // String.valueOf turns a missing error into the text "null", so the assertion fails
            // with a message and does not throw a NullPointerException.
            assertEquals(errors[i], String.valueOf(((EditText) screen.findViewById(R.id.enquiry_field)).getError()));
        }
    }
}
