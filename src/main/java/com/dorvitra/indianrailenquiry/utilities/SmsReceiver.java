package com.dorvitra.indianrailenquiry.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.dorvitra.indianrailenquiry.database.IREDatabase;
import com.dorvitra.indianrailenquiry.models.JourneyDetailsModel;
import com.dorvitra.indianrailenquiry.models.JourneySeatCoachModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps every received SMS that starts with "PNR:" as a notification. A booking message, such as
 * "PNR:4512345678,TRAIN:12952,DOJ:25-12-26,3A,NDLS-MMCT,DP:16:55,Boarding at NDLS only,
 * MR SHARMA+1,B4 33,B4 36,Fare:3800,SC Fee:35.4+PG CHGS", is also saved as a journey with one
 * seat row per "coach seat" field.
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            if (messages == null || messages.length == 0) {
                return;
            }
            // The parts of a long message come in order: their bodies joined are the whole text.
            StringBuilder body = new StringBuilder();
            for (SmsMessage message : messages) {
                body.append(message.getMessageBody());
            }
            String text = body.toString().trim();
            if (!text.startsWith("PNR:")) {
                return;
            }
            IREDatabase db = new IREDatabase(context);
            String time = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(messages[0].getTimestampMillis()));
            db.addNotificationData(time, text);

            JourneyDetailsModel journey = new JourneyDetailsModel();
            List<JourneySeatCoachModel> seats = new ArrayList<>();
            String[] fields = text.split(",");
            String seatNumbers = "";
            for (int i = 0; i < fields.length; i++) {
                String field = fields[i].trim();
                if (field.startsWith("PNR:")) {
                    journey.setPnr(field.substring(4).trim());
                } else if (field.startsWith("TRAIN:")) {
                    journey.setTrainNumber(field.substring(6).trim());
                } else if (field.startsWith("DOJ:")) {
                    journey.setDoj(field.substring(4).trim());
                    // The class and the stations follow the date.
                    if (i + 2 < fields.length) {
                        journey.setCoachClass(fields[i + 1].trim());
                        journey.setSourceDestination(fields[i + 2].trim());
                    }
                } else if (field.startsWith("DP:")) {
                    journey.setDepartTime(field.substring(3).trim());
                } else if (field.startsWith("Fare:")) {
                    journey.setFare(field.substring(5).trim());
                } else if (field.matches("[A-Za-z]+[0-9]+ [0-9]+")) {
                    // The passenger's name is the field before the first seat.
                    if (seats.isEmpty()) {
                        journey.setTicketName(fields[i - 1].trim());
                    }
                    String[] coachSeat = field.split(" ");
                    JourneySeatCoachModel seat = new JourneySeatCoachModel();
                    seat.setPnrNumber(journey.getPnr());
                    seat.setJourneyClass(journey.getCoachClass());
                    seat.setCoachNumber(coachSeat[0]);
                    seat.setSeatNumber(coachSeat[1]);
                    seats.add(seat);
                    seatNumbers = seatNumbers.equals("") ? field : seatNumbers + ", " + field;
                }
            }
            // Only a booking message names the train and the date of journey.
            if (journey.getPnr() != null && journey.getTrainNumber() != null && journey.getDoj() != null) {
                journey.setPassengerSeatNumber(seatNumbers);
                db.addJourneyDetails(journey);
                for (JourneySeatCoachModel seat : seats) {
                    db.addCoachSeatDetails(seat);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
