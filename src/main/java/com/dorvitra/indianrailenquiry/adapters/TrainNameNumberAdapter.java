/*
 * Shows one train as a single card: its name, its number and the weekdays it runs. The adapter
 * always reports one item, so one holder is created and bound. The holder sets its fonts once when
 * it is built. Binding reads from the one shared `TrainNaNum` and turns the matching day labels
 * green.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.Days;
import com.dorvitra.indianrailenquiry.models.TrainNaNum;

import java.util.List;

/**
 * Builds the one card for the `TrainNaNum` given at construction.
 */
public class TrainNameNumberAdapter extends RecyclerView.Adapter<TrainNameNumberAdapter.TrainNameNumberViewHolder> {

    Context context;
    TrainNaNum trainNaNum;
    LayoutInflater inflater;
    /**
     * Never assigned or read here; the day entries come from `trainNaNum` instead.
     */
    List<Days> daysList;

    public TrainNameNumberAdapter(Context context, TrainNaNum trainNaNum) {
        this.context = context;
        this.trainNaNum = trainNaNum;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TrainNameNumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.train_name_number_card, viewGroup, false);
        return new TrainNameNumberViewHolder(v);
    }

    /**
     * Only entries whose run flag is "Y" (any case) change a colour. Their day code must match a
     * three-letter weekday name, ignoring case. Other codes are skipped, and repeated codes just
     * set the same view green again. Days that don't run are never touched, so they keep the
     * colour their view already has.
     */
    @Override
    public void onBindViewHolder(final TrainNameNumberViewHolder holder, int position) {
        // Any failure, such as a null list or field, is only logged. Days after the failing entry
        // stay in the layout's colour.
        try {
            holder.trainName.setText(trainNaNum.getName());
            holder.trainNumber.setText(trainNaNum.getNumber());
            for (int i = 0; i < trainNaNum.getDaysTrainRunList().size(); i++) {
                if (trainNaNum.getDaysTrainRunList().get(i).getRuns().equalsIgnoreCase("Y")) {
                    String day = trainNaNum.getDaysTrainRunList().get(i).getDay_code();
                    if (day.equalsIgnoreCase("MON")) holder.monday.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("TUE")) holder.tuesday.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("WED")) holder.wednesday.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("THU")) holder.thursday.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("FRI")) holder.friday.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("SAT")) holder.saturday.setTextColor(context.getResources().getColor(R.color.green));
                    if (day.equalsIgnoreCase("SUN")) holder.sunday.setTextColor(context.getResources().getColor(R.color.green));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed at one, so position is always 0 and the data list size never matters here.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives each position its own view type, so holders are not shared between positions in the
     * recycle pool.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the nine text views of the card so binding does not search the layout again.
     */
    public class TrainNameNumberViewHolder extends RecyclerView.ViewHolder {

        private TextView trainName, trainNumber, monday, tuesday, wednesday,
                thursday, friday, saturday, sunday;

        public TrainNameNumberViewHolder(View itemView) {
            super(itemView);

            trainName = (TextView) itemView.findViewById(R.id.train_name_number_train_name);
            trainNumber = (TextView) itemView.findViewById(R.id.train_name_number_train_number);
            monday = (TextView) itemView.findViewById(R.id.train_name_number_monday);
            tuesday = (TextView) itemView.findViewById(R.id.train_name_number_tuesday);
            wednesday = (TextView) itemView.findViewById(R.id.train_name_number_wednesday);
            thursday = (TextView) itemView.findViewById(R.id.train_name_number_thursday);
            friday = (TextView) itemView.findViewById(R.id.train_name_number_friday);
            saturday = (TextView) itemView.findViewById(R.id.train_name_number_saturday);
            sunday = (TextView) itemView.findViewById(R.id.train_name_number_sunday);

            // Runs after all views are looked up, because it uses every one of them.
            setTypeFace();
        }

        /**
         * Loads both fonts from the app's assets. If either load or any setter fails, the error is
         * only logged. Views styled before the failure keep their new font, and the rest keep the
         * layout's font.
         */
        public void setTypeFace() {
            try {
                Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");
                Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");

                trainName.setTypeface(boldFont);
                trainNumber.setTypeface(regularFont);
                monday.setTypeface(boldFont);
                tuesday.setTypeface(boldFont);
                wednesday.setTypeface(boldFont);
                thursday.setTypeface(boldFont);
                friday.setTypeface(boldFont);
                saturday.setTypeface(boldFont);
                sunday.setTypeface(boldFont);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
