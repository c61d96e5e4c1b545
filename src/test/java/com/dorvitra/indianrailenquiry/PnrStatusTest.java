/*
 * Exercises the PNR status screen from input to result. A ten-digit number brings up the journey
 * header and a passenger list. A short number is rejected on the field itself, and a number with
 * no booking ends in a toast. Each test types into the field, clicks the status button and then
 * polls the main looper with waitFor until the asynchronous answer reaches the views.
 */
package com.dorvitra.indianrailenquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorvitra.indianrailenquiry.activities.PnrActivity;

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
public class PnrStatusTest {

    @Test
    public void aPnrShowsItsJourneyAndPassengers() {
        final PnrActivity screen = start(PnrActivity.class);
        type(screen, R.id.pnr_edit_text, "4521783690");
        click(screen, R.id.pnr_status_button);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.pnr_passenger_recycler_view);
        // The list is still empty right after the click, so this polls until at least one
        // passenger row has been laid out before scrolling it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        // scrollToPosition only moves the list on a later layout pass. The wait that follows lets
        // that pass run, and it holds until the last laid-out row shows passenger 2, which makes
        // that row the one checked below.
        list.scrollToPosition(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(text(list.getChildAt(list.getChildCount() - 1), R.id.passenger_number));
            }
        });
        View row = list.getChildAt(list.getChildCount() - 1);
        View page = screen.findViewById(android.R.id.content);
        assertEquals("12952 MUMBAI RAJDHANI EXPRESS", text(page, R.id.pnr_train_text));
        assertEquals("NEW DELHI (NDLS) to MUMBAI CENTRAL (MMCT)", text(page, R.id.pnr_stations_text));
        assertEquals("Date: 15-01-2027", text(page, R.id.pnr_date_text));
        assertEquals("Class: 3A THIRD AC", text(page, R.id.pnr_class_text));
        assertEquals("Chart Not Prepared", text(page, R.id.pnr_chart_text));
        assertEquals("CNF/B2/35", text(row, R.id.passenger_booking_status));
        assertEquals("CNF/B2/35", text(row, R.id.passenger_current_status));
    }

    @Test
    public void aShortPnrIsRefusedAndAnUnknownOneIsNotFound() {
        PnrActivity screen = start(PnrActivity.class);
        type(screen, R.id.pnr_edit_text, "45217");
        click(screen, R.id.pnr_status_button);
        // The length rule is applied before any request, so the error is already set once click
        // has idled the looper and can be read without waiting.
        assertEquals("Please enter a 10 digit PNR number", ((EditText) screen.findViewById(R.id.pnr_edit_text)).getError().toString());

        // Typing replaces the short number. This one passes the length rule but has no booking, so
        // the outcome is a toast, not a field error.
        type(screen, R.id.pnr_edit_text, "1111111111");
        click(screen, R.id.pnr_status_button);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sorry, No PNR Found..".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
