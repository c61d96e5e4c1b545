/*
 * Lists the trains at a station as cards showing name, number, scheduled arrival and departure and
 * arrival delay, each with a route button. Pressing the button stores the train number and an
 * empty route list in the "railwayApp" shared preferences, then starts RouteViewPager with an
 * intent that carries no extras. Holders are created per card with fonts loaded from assets, and
 * each bind fills the text and attaches a click listener.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.activities.RouteViewPager;
import com.dorvitra.indianrailenquiry.models.TrainAtStation;

import java.util.List;

public class TrainArrivalAdpater extends RecyclerView.Adapter<TrainArrivalAdpater.TrainArrivalViewHolder>
{

    Context context;
    List<TrainAtStation> trainAtStationList;
    LayoutInflater inflater;
    /**
     * Private preferences opened once in the constructor and written by every route button.
     */
    SharedPreferences preferences;

    public TrainArrivalAdpater(Context context, List<TrainAtStation> trainAtStationList)
    {
        this.context = context;
        this.trainAtStationList = trainAtStationList;
        inflater = LayoutInflater.from(context);
        preferences = context.getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
    }

    @Override
    public TrainArrivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.train_arrival_at_card_view, parent, false);
        return new TrainArrivalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TrainArrivalViewHolder holder, final int position)
    {
        try
        {
            // Text is filled only when the list is non-empty; the route listener below is attached
            // in either case.
            if (trainAtStationList.size() > 0)
            {
                holder.trainName.setText(trainAtStationList.get(position).getTrain_name());
                holder.trainNumber.setText(trainAtStationList.get(position).getTrain_number());
                holder.arrivalTime.setText(trainAtStationList.get(position).getScharr());
                holder.departureTime.setText(trainAtStationList.get(position).getSchdep());
                holder.delay.setText(trainAtStationList.get(position).getDelayarr());
            }

            // Each bind sets a new listener that replaces the previous one and captures this
            // bind's position.
            holder.routeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // getItemViewType returns the position unchanged, so this reads the list
                        // at the captured position; the card at position 3 stores the fourth
                        // train's number.
                        preferences.edit().putString("trainNumber", String.valueOf(trainAtStationList.get(getItemViewType(position)).getTrain_number())).commit();
                        // The route list is reset to an empty JSON array. commit writes
                        // synchronously, so both values are stored before startActivity runs.
                        preferences.edit().putString("routeList", "[]").commit();
                        Intent intent = new Intent(context, RouteViewPager.class);
                        context.startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount()
    {
        return trainAtStationList.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        return position;
    }


    public class TrainArrivalViewHolder extends RecyclerView.ViewHolder
    {
        private TextView trainName, trainNumber, arrivalTime, departureTime, delay;
        /**
         * Has no custom font; its click handler is set in onBindViewHolder, not here.
         */
        ImageButton routeButton;

        public TrainArrivalViewHolder(View itemView)
        {
            super(itemView);
            trainName = (TextView) itemView.findViewById(R.id.train_arrival_card_train_name);
            trainNumber = (TextView) itemView.findViewById(R.id.train_arrival_card_train_number);
            arrivalTime = (TextView) itemView.findViewById(R.id.train_arrival_card_arrival_time);
            delay = (TextView) itemView.findViewById(R.id.train_arrival_card_delay);
            departureTime = (TextView) itemView.findViewById(R.id.train_arrival_card_departure_time);
            routeButton = (ImageButton) itemView.findViewById(R.id.train_arrival_card_route_button);
            setTypeFace();
        }

        /**
         * Both fonts are loaded before any view is changed. If either load fails, the exception
         * skips every setTypeface call and all five views keep their default font. The rounded
         * bold face goes only to the train name.
         */
        public void setTypeFace()
        {
            try
            {
                Typeface typefaceBook = Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");
                Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");

                trainName.setTypeface(typefaceBold);
                trainNumber.setTypeface(typefaceBook);
                arrivalTime.setTypeface(typefaceBook);
                delay.setTypeface(typefaceBook);
                departureTime.setTypeface(typefaceBook);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
