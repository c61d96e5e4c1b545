/*
 * Checks the train search, which takes a number or part of a name. search types the query, presses
 * the button and polls until the list holds a single card with the expected name. The test checks
 * each card's number and the running days coloured in green, then an unknown number, which must
 * show a toast and hide the list.
 */
package com.dorvitra.indianrailenquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.activities.FindTrainName;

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
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class FindTrainNameTest {

    /**
     * Checking the name, not just the row count, matters on the second search. The first train's
     * card is still the single child until it is replaced, so a count alone would pass on the old
     * card.
     */
    private static View search(final FindTrainName screen, String train, final String expectedName) {
        type(screen, R.id.train_initial_edit_text, train);
        click(screen, R.id.train_name_number_button);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view_train_name_number);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1 && expectedName.equals(text(list.getChildAt(0), R.id.train_name_number_train_name));
            }
        });
        return list.getChildAt(0);
    }

    @Test
    public void aNumberOrANameShowsTheTrainsCardWithItsRunningDays() {
        FindTrainName screen = start(FindTrainName.class);
        View card = search(screen, "12301", "HOWRAH RAJDHANI EXPRESS");
        assertEquals("12301", text(card, R.id.train_name_number_train_number));
        // The colour is read from the same resource the cards use, so the comparison holds
        // whatever green is defined as.
        int green = screen.getResources().getColor(R.color.green);
        assertEquals(green, ((TextView) card.findViewById(R.id.train_name_number_monday)).getCurrentTextColor());
        // For 12301, Monday is coloured as a running day and Tuesday is not, which shows that the
        // green is chosen per day.
        assertNotEquals(green, ((TextView) card.findViewById(R.id.train_name_number_tuesday)).getCurrentTextColor());

        // Part of a name in mixed case finds the train and gives its number, 12621, which runs on
        // Tuesday.
        card = search(screen, "Tamil Nadu", "TAMIL NADU EXPRESS");
        assertEquals("12621", text(card, R.id.train_name_number_train_number));
        assertEquals(green, ((TextView) card.findViewById(R.id.train_name_number_tuesday)).getCurrentTextColor());

        // a train that isn't known: the message, and the last train's card is no longer shown
        type(screen, R.id.train_initial_edit_text, "99999");
        click(screen, R.id.train_name_number_button);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sorry, No Train Found..".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The list is hidden, not just emptied, so the 12621 card from before is no longer
        // visible.
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view_train_name_number).getVisibility());
    }
}
