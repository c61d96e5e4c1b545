/*
 * Covers searching trains between two stations. The form validates its three fields, and a search
 * opens TrainBetweenStationDisplay with the form's intent. The display then either toasts that
 * nothing was found or lists train cards. Tapping a card reveals its class labels, and a class
 * label opens SeatAvailabilityViewPager, whose list holds six rows with the first dated the
 * searched day. The search and firstCard helpers chain Screens.start, next and waitFor, so every
 * search begins from a fresh form.
 */
package com.dorvitra.indianrailenquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.activities.SeatAvailabilityViewPager;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStation;
import com.dorvitra.indianrailenquiry.activities.TrainBetweenStationDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.dorvitra.indianrailenquiry.Screens.click;
import static com.dorvitra.indianrailenquiry.Screens.next;
import static com.dorvitra.indianrailenquiry.Screens.start;
import static com.dorvitra.indianrailenquiry.Screens.text;
import static com.dorvitra.indianrailenquiry.Screens.type;
import static com.dorvitra.indianrailenquiry.Screens.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TrainBetweenStationTest {

    /** Fills the form (the date as the picker writes it) and opens the list it finds. */
    private static TrainBetweenStationDisplay search(String source, String destination, String date) {
        TrainBetweenStation form = start(TrainBetweenStation.class);
        type(form, R.id.train_btn_stn_source_edit_text, source);
        type(form, R.id.train_btn_stn_destination_edit_text, destination);
        type(form, R.id.train_btn_stn_date_edit_text, date);
        click(form, R.id.train_btn_stn_search_button);
        // next() fails with "no screen opened" unless the click started
        // TrainBetweenStationDisplay, so a search stopped by validation shows up here.
        return next(form, TrainBetweenStationDisplay.class);
    }

    /**
     * Waits until exactly count cards are laid out. A list that is still filling, or that holds a
     * different number of rows, keeps the poll going until waitFor fails after ten seconds.
     */
    private static View firstCard(TrainBetweenStationDisplay screen, final int count) {
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.train_btn_stn_recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == count;
            }
        });
        return list.getChildAt(0);
    }

    @Test
    public void theFormListsTheTrainsRunningBetweenTheStationsOnTheDate() {
        TrainBetweenStation form = start(TrainBetweenStation.class);
        // A single click with nothing filled reports all three problems: both station fields get
        // errors, and the missing date is reported by toast, not on a field.
        click(form, R.id.train_btn_stn_search_button);
        assertEquals("Enter Source Station Code", ((EditText) form.findViewById(R.id.train_btn_stn_source_edit_text)).getError());
        assertEquals("Enter Destination Station Code", ((EditText) form.findViewById(R.id.train_btn_stn_destination_edit_text)).getError());
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());

        // On a date with no trains the display screen still opens, then reports nothing found by
        // toast.
        search("CNB", "NDLS", "20/1/2027");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sorry, No Train Found..".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // The next day the same stations give exactly one train card.
        View card = firstCard(search("CNB", "NDLS", "21/1/2027"), 1);
        assertEquals("HOWRAH RAJDHANI EXPRESS - 12301", text(card, R.id.train_name_number_text_view));
        assertEquals("KANPUR CENTRAL --> NEW DELHI", text(card, R.id.train_source_destination_text_view));
        // The times run from departure at the source to arrival at the destination; 04:27 to 10:00
        // is 5 h 33 min, the total on the next line.
        assertEquals("04:27 -- 10:00", text(card, R.id.source_destination_time_text_view));
        assertEquals("Total Travel Time 05:33 HRS", text(card, R.id.total_travel_time_text_view));
    }

    @Test
    public void aClassLabelOfATrainShowsItsSeatsDateByDate() {
        TrainBetweenStationDisplay display = search("NDLS", "BPL", "18/1/2027");
        final View card = firstCard(display, 1);
        // The class labels appear only after the card is tapped. isShown is true only when
        // chair_car and every ancestor are visible, so the wait covers the whole reveal.
        card.findViewById(R.id.train_between_station_card_veiw).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card.findViewById(R.id.chair_car).isShown();
            }
        });
        // The chair-car label starts the seat screen from the display activity, so next() reads
        // the intent from display.
        card.findViewById(R.id.chair_car).performClick();

        SeatAvailabilityViewPager seats = next(display, SeatAvailabilityViewPager.class);
        final RecyclerView list = (RecyclerView) seats.findViewById(R.id.seat_availability_recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The seat data loads after the screen starts, so the adapter may still be null.
                // The null check stops the poll from throwing, which waitFor would turn straight
                // into a failure.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0;
            }
        });
        View first = list.getChildAt(0);
        // The first row carries the searched day written with dashes, and an Available status is
        // drawn in spring_green.
        assertEquals("18-1-2027", text(first, R.id.seat_availability_date_text));
        assertEquals("Available", text(first, R.id.seat_availability_status_text));
        assertEquals("0120", text(first, R.id.seat_availability_number_text));
        assertEquals(seats.getResources().getColor(R.color.spring_green),
                ((TextView) first.findViewById(R.id.seat_availability_status_text)).getCurrentTextColor());
    }
}
