/*
 * Feeds SMS broadcasts to the app and checks what the booking and notification screens make of
 * them. receive packs a text into 3GPP SMS-DELIVER PDUs and broadcasts SMS_RECEIVED. Each test
 * then opens a screen and polls with waitFor until its RecyclerView holds the expected rows. One
 * test follows a booking message from the Booking History card to its details page, the route
 * search and the up arrow. The other sends two messages and checks that only the booking one is
 * listed in notifications, with its received time and body, and that it opens in a dialog.
 */
package com.dorvitra.indianrailenquiry;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.activities.DashBoardActivity;
import com.dorvitra.indianrailenquiry.activities.NotificationActivity;
import com.dorvitra.indianrailenquiry.activities.RouteViewPager;
import com.dorvitra.indianrailenquiry.activities.UpcomingJourneyActivity;
import com.dorvitra.indianrailenquiry.activities.UpcomingJourneyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static com.dorvitra.indianrailenquiry.Screens.click;
import static com.dorvitra.indianrailenquiry.Screens.idle;
import static com.dorvitra.indianrailenquiry.Screens.next;
import static com.dorvitra.indianrailenquiry.Screens.start;
import static com.dorvitra.indianrailenquiry.Screens.text;
import static com.dorvitra.indianrailenquiry.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingSmsTest {

    /**
     * The message is 137 characters long, so receive splits it into two PDUs of 70 and 67
     * characters. The tests expect these comma-separated fields on the screens: train 12952, route
     * NDLS-MMCT, departure 16:55, class 3A, seats B2 34 and B2 35, and fare 3800.
     */
    static final String BOOKING = "PNR:4521783690,TRAIN:12952,DOJ:15-01-27,3A,NDLS-MMCT,DP:16:55,Boarding at NDLS only,"
            + "MR SHARMA+1,B2 34,B2 35,Fare:3800,SC Fee:35.4+PG CHGS";
    /** 10-12-2026 09:30:00 UTC, the service centre's time stamp of the messages. */
    static final long SENT = 1796895000000L;

    /** Hands the phone a message, as SMS-DELIVER PDUs of at most 70 UCS-2 characters. */
    private static void receive(String message) {
        List<byte[]> pdus = new ArrayList<>();
        // The text is cut every 70 characters, and Math.min trims the last piece. A 16-character
        // message gives one PDU, and BOOKING gives two.
        for (int i = 0; i < message.length(); i += 70) {
            // UTF-16BE gives exactly two octets per character for these texts, so a 70-character
            // piece becomes 140 octets of UCS-2 user data.
            byte[] text = message.substring(i, Math.min(message.length(), i + 70)).getBytes(StandardCharsets.UTF_16BE);
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            // no SMSC, SMS-DELIVER, sender 12345 (5 digits, international), protocol 0, UCS-2
            pdu.write(new byte[]{0x00, 0x04, 0x05, (byte) 0x91, 0x21, 0x43, (byte) 0xF5, 0x00, 0x08}, 0, 9);
            // time stamp 26-12-10 09:30:00, zone +0, in swapped semi-octets
            pdu.write(new byte[]{0x62, 0x21, 0x01, (byte) 0x90, 0x03, 0x00, 0x00}, 0, 7);
            // With UCS-2 this length counts octets, not characters. write(int) keeps only the low
            // byte, and the maximum of 140 fits in it.
            pdu.write(text.length);
            pdu.write(text, 0, text.length);
            pdus.add(pdu.toByteArray());
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // All parts go into one intent in order, as the Object[] of byte[] that the SMS_RECEIVED
        // pdus extra carries, so a receiver reading the array sees the whole message.
        intent.putExtra("pdus", pdus.toArray(new Object[0]));
        // The format extra tells SmsMessage.createFromPdu to decode each part as 3GPP and not
        // 3GPP2.
        intent.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast is handled before the test goes on to open any screen.
        idle();
    }

    @Test
    public void aBookingSmsBecomesAJourneyWithItsSeatsBarcodeAndNames() {
        receive(BOOKING);

        UpcomingJourneyActivity history = start(UpcomingJourneyActivity.class);
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.upcoming_journey_recycler_view);
        // Exactly one card is expected, because the one booking message must give one journey and
        // not one per PDU.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        });
        View card = list.getChildAt(0);
        assertEquals("12952", text(card, R.id.upcoming_journey_card_train_name_text));
        assertEquals("NDLS-MMCT", text(card, R.id.upcoming_journey_card_source_destination_text));
        assertEquals("15th", text(card, R.id.upcoming_journey_card_date_text));
        assertEquals("January, Friday", text(card, R.id.upcoming_journey_card_month_day_text));
        assertEquals("Departure Time: 16:55", text(card, R.id.upcoming_journey_card_time_hour_text));
        card.findViewById(R.id.upcoming_journey_card_detail_button).performClick();

        UpcomingJourneyDetailsActivity details = next(history, UpcomingJourneyDetailsActivity.class);
        final View page = details.findViewById(android.R.id.content);
        // The message holds only the train number and station codes, yet the page shows full train
        // and station names. The test therefore waits on the train name, which appears after the
        // page is first drawn.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "MUMBAI RAJDHANI EXPRESS".equals(text(page, R.id.upcoming_journey_details_train_name_text));
            }
        });
        assertEquals("NEW DELHI", text(page, R.id.upcoming_journey_details_source_station));
        assertEquals("MUMBAI CENTRAL", text(page, R.id.upcoming_journey_details_destination_station));
        assertEquals("12952", text(page, R.id.upcoming_jorney_details_train_number_text));
        assertEquals("4521783690", text(page, R.id.journey_detail_pnr_text));
        assertEquals("MR SHARMA+1", text(page, R.id.jorney_detail_passenger_name_text));
        assertEquals("Rs3800", text(page, R.id.ticket_amount_text_view));
        assertEquals("15th January, Friday", text(page, R.id.upcoming_journey_detail_date_text_view));
        assertNotNull(((ImageView) details.findViewById(R.id.bar_code_image_view)).getDrawable());
        RecyclerView seats = (RecyclerView) details.findViewById(R.id.jorney_detail_passanger_recycler_view);
        // The two seat entries in the message give two rows. Row 1 is B2 35, split at the space
        // into coach B2 and seat 35, and it carries the 3A class taken from the message.
        assertEquals(2, seats.getChildCount());
        View seat = seats.getChildAt(1);
        assertEquals("35", text(seat, R.id.journey_detail_psngr_card_seat_value));
        assertEquals("B2", text(seat, R.id.journey_detail_psngr_coach_value));
        assertEquals("3A", text(seat, R.id.journey_detail_psngr_card_class_value));

        click(details, R.id.journey_details_train_serch_button);
        // getNextStartedActivity returns the intent the route button sent. The train number is
        // also left in the railwayApp preferences under trainNumber.
        Intent route = shadowOf(details).getNextStartedActivity();
        assertEquals(RouteViewPager.class.getName(), route.getComponent().getClassName());
        assertEquals("12952", details.getSharedPreferences("railwayApp", Context.MODE_PRIVATE).getString("trainNumber", null));

        // the up arrow of Booking History returns to the dashboard
        shadowOf(history).clickMenuItem(android.R.id.home);
        next(history, DashBoardActivity.class);
    }

    @Test
    public void aPnrSmsIsListedInNotificationsAndOpensInADialog() {
        // The OTP message comes first and has no PNR, so the single notification counted below
        // shows that it is filtered out, not merely listed after the booking.
        receive("Your OTP is 4711");
        receive(BOOKING);

        DashBoardActivity dashboard = start(DashBoardActivity.class);
        click(dashboard, R.id.dashboard_notifications_button);
        NotificationActivity notifications = next(dashboard, NotificationActivity.class);
        final RecyclerView list = (RecyclerView) notifications.findViewById(R.id.notification_recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        // getItemCount counts every item in the adapter, and not only the rows laid out on screen,
        // so a second notification cannot hide below the visible area.
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        // The expected time is formatted with the same pattern in the JVM's default zone, so it
        // matches whatever zone the tests run in. SENT is the instant the PDU time stamp encodes.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(SENT)), text(card, R.id.notification_date_text_view));
        assertEquals(BOOKING, text(card, R.id.notification_body_text_view));
        card.findViewById(R.id.notification_card_view).performClick();
        // The click's dialog is shown before ShadowDialog is asked for the latest one.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(BOOKING, ((TextView) dialog.findViewById(R.id.notification_dialog_text_view)).getText().toString());
    }
}
