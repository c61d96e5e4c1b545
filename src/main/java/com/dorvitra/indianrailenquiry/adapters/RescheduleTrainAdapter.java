/*
 * Shows rescheduled trains in a RecyclerView, one card per RescheduleTrainInfo. onBindViewHolder
 * builds four labelled strings from each entry: name with number, origin and destination, new date
 * and time, and the total time difference. Each holder finds six text views and gives them a book
 * or bold font from assets when it is created. The list is kept by reference, so its size is read
 * fresh on every getItemCount.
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
import com.dorvitra.indianrailenquiry.models.RescheduleTrainInfo;

import java.util.List;

public class RescheduleTrainAdapter extends RecyclerView.Adapter<RescheduleTrainAdapter.RescheduleTrainViewHolder> {

    List<RescheduleTrainInfo> rescheduleTrainInfoList;
    LayoutInflater inflater;
    Context mContext;

    public RescheduleTrainAdapter(Context mContext, List<RescheduleTrainInfo> rescheduleTrainInfoList) {
        this.mContext = mContext;
        this.rescheduleTrainInfoList = rescheduleTrainInfoList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RescheduleTrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.reschedule_train_card_view, parent, false);
        return new RescheduleTrainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RescheduleTrainViewHolder holder, int position) {

        try {

            // Name and number share one view, so name N and number 12345 show as "N( 12345 )".
            holder.trainName.setText(rescheduleTrainInfoList.get(position).getTrainName() + "( "
                    + rescheduleTrainInfoList.get(position).getNumber() + " )");
            // A null from getFromStation or getToStation throws here, so the date and
            // time-difference lines keep the text from the holder's previous bind.
            holder.source.setText("From: " + rescheduleTrainInfoList.get(position).getFromStation().getName() + " To: "
                    + rescheduleTrainInfoList.get(position).getToStation().getName());
            // The date and time are joined with a hyphen, so date D and time T show as
            // "Rescheduled to: D-T"; a null value prints as "null".
            holder.rescheduleDateTime.setText("Rescheduled to: " + rescheduleTrainInfoList.get(position).getRescheduleDate()
                    + "-" + rescheduleTrainInfoList.get(position).getRescheduleTime());
            holder.timeDifference.setText("Total time difference: " + rescheduleTrainInfoList.get(position).getTimeDiff());

        } catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return rescheduleTrainInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is also the view type, so each holder is reused only for its own position.
        return position;
    }

    public class RescheduleTrainViewHolder extends RecyclerView.ViewHolder {

        private TextView trainName;
        private TextView trainNumber;
        private TextView source;
        private TextView destination;
        private TextView rescheduleDateTime;
        private TextView timeDifference;

        public RescheduleTrainViewHolder(View itemView) {
            super(itemView);

            trainName = (TextView) itemView.findViewById(R.id.reschedule_train_name);
            trainNumber = (TextView) itemView.findViewById(R.id.reschedule_train_number);
            source = (TextView) itemView.findViewById(R.id.reschedule_train_source);
            destination = (TextView) itemView.findViewById(R.id.reschedule_train_destination);
            rescheduleDateTime = (TextView) itemView.findViewById(R.id.reschedule_date_time);
            timeDifference = (TextView) itemView.findViewById(R.id.reschedule_time_difference);

            setTypeFace();

        }

        public void setTypeFace(){

            try {
                // Both fonts are loaded before any view is styled, so if either asset fails to
                // load, no view gets a custom typeface.
                Typeface typefaceBook = Typeface.createFromAsset(mContext.getAssets(), "GothamBook.ttf");
                Typeface typefaceBold = Typeface.createFromAsset(mContext.getAssets(), "GothamRoundedBold_21016.ttf");

                // Bold marks the train name and the new date and time; the other lines use the
                // book face.
                trainName.setTypeface(typefaceBold);
                trainNumber.setTypeface(typefaceBook);
                source.setTypeface(typefaceBook);
                destination.setTypeface(typefaceBook);
                rescheduleDateTime.setTypeface(typefaceBold);
                timeDifference.setTypeface(typefaceBook);

            } catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
