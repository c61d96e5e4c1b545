/*
 * Lists upcoming journeys as cards, one per entry in the given list. Each card shows a date parsed
 * from the entry's journey date, written as an ordinal day with month and weekday names. Tapping
 * the card's details view opens the journey details screen. The PNR and the shown date text are
 * passed along as extras.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.activities.UpcomingJourneyDetailsActivity;
import com.dorvitra.indianrailenquiry.models.JourneyDetailsModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UpcomingJourneryCardAdapter extends RecyclerView.Adapter<UpcomingJourneryCardAdapter.UpcomingJourneyCardViewHolder> {

    List<JourneyDetailsModel> journeyDetailsList;
    LayoutInflater inflater;
    Context context;
    /**
     * Ordinal endings indexed by day of month. Index 0 is never used by a real date, and 32
     * entries cover days 1 to 31. For example, day 22 gives "nd" for "22nd", and day 11 gives
     * "th".
     */
    static String suffixes[] = {"th", "st", "nd", "rd", "th", "th", "th",
            "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
            "th", "th", "th", "th", "st", "nd", "rd", "th", "th", "th",
            "th", "th", "th", "th", "st"};

    public UpcomingJourneryCardAdapter(Context context, List<JourneyDetailsModel> journeyDetailsList) {
        this.context = context;
        this.journeyDetailsList = journeyDetailsList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public UpcomingJourneyCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.upcoming_journey_card_view, viewGroup, false);
        return new UpcomingJourneyCardViewHolder(v);
    }

    /**
     * The date is parsed first with the pattern `dd-MM-yy`. If the date is null or malformed, the
     * exception skips every later step. The card is then left with no text and no click listener,
     * and the error is only logged.
     */
    @Override
    public void onBindViewHolder(final UpcomingJourneyCardViewHolder holder, final int position) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("dd-MM-yy").parse(journeyDetailsList.get(position).getDoj()));

            // Fills the title view with the train number.
            holder.trainNameTextView.setText(journeyDetailsList.get(position).getTrainNumber());
            holder.routeTextView.setText(journeyDetailsList.get(position).getSourceDestination());
            holder.departTimeTextView.setText("Departure Time: "+ journeyDetailsList.get(position).getDepartTime());
            // `DAY_OF_MONTH` runs from 1 to 31, which always stays inside the suffix table.
            holder.dateTextView.setText(calendar.get(Calendar.DAY_OF_MONTH) + suffixes[calendar.get(Calendar.DAY_OF_MONTH)]);
            // Month and weekday names follow the device's default locale.
            holder.monthDayTextView.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + ", " + calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));

            holder.detailsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(context, UpcomingJourneyDetailsActivity.class);
                        // `getItemViewType` returns its argument, so this looks up the entry at
                        // the bound position. The list is read at click time, not at bind time.
                        intent.putExtra("pnrNumber", journeyDetailsList.get(getItemViewType(position)).getPnr());
                        // Passes the date as shown on screen: the ordinal day, a space, then the
                        // month and weekday line.
                        intent.putExtra("dayOfMonth", holder.dateTextView.getText().toString().trim()+" "+holder.monthDayTextView.getText().toString().trim());
                        context.startActivity(intent);
                }
            });

        }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public int getItemCount() {
        return journeyDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives each position its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class UpcomingJourneyCardViewHolder extends RecyclerView.ViewHolder {

        private TextView trainNameTextView,
                detailsTextView,
                dateTextView,
                monthDayTextView,
                routeTextView,
                departTimeTextView;

        public UpcomingJourneyCardViewHolder(View itemView) {
            super(itemView);

            trainNameTextView = (TextView) itemView.findViewById(R.id.upcoming_journey_card_train_name_text);
            detailsTextView = (TextView) itemView.findViewById(R.id.upcoming_journey_card_detail_button);
            dateTextView = (TextView) itemView.findViewById(R.id.upcoming_journey_card_date_text);
            monthDayTextView = (TextView) itemView.findViewById(R.id.upcoming_journey_card_month_day_text);
            routeTextView = (TextView) itemView.findViewById(R.id.upcoming_journey_card_source_destination_text);
            departTimeTextView = (TextView) itemView.findViewById(R.id.upcoming_journey_card_time_hour_text);
        }
    }
}
