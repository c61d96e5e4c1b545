/*
 * Shows a train's route as one card per stop. onBindViewHolder takes the station name, halt, day,
 * distance, scheduled arrival, departure and stop number from the RouteModel at that position and
 * writes them into seven labelled text views. The constructor stores the route list, a TrainDetail
 * list and the "railwayApp" preferences. Each holder applies the book and bold fonts from assets
 * when it is created.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.RouteModel;
import com.dorvitra.indianrailenquiry.models.TrainDetail;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.MyViewHolder> {

    List<RouteModel> routeList;
    List<TrainDetail> trainDetails;
    /**
     * Static, so all RouteAdapter instances share this one field, and each new adapter overwrites
     * it with the preferences from its own Context.
     */
    private static SharedPreferences preferences;

    private Context mContext;

    LayoutInflater inflater = null;

    public RouteAdapter(Context mContext, List<RouteModel> routeList, List<TrainDetail> trainDetails) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.routeList = routeList;
        this.trainDetails = trainDetails;
        // MODE_PRIVATE keeps the "railwayApp" preferences file readable only by this app.
        preferences = this.mContext.getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.route_card_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        try {

            // Every value is read before any text is set, so a null getStation() throws before the
            // row is touched, and the whole holder keeps its previous texts.
            String station_name = routeList.get(position).getStation().getName();
            String halt = routeList.get(position).getHalt();
            String day = routeList.get(position).getDay();
            String distance = routeList.get(position).getDistance();
            String sch_arr = routeList.get(position).getSchArr();
            String sch_dept = routeList.get(position).getSchDep();
            int no = routeList.get(position).getNo();

            holder.stationName.setText(station_name);
            // A halt of "5" shows as "Halt Time 5 Minutes", and a null halt shows as "Halt Time
            // null Minutes" because string joining prints null.
            holder.haltTextView.setText("Halt Time " + halt + " Minutes");
            holder.distanceTextView.setText("Distance from origin is " + distance + " KM");
            holder.dayTextView.setText("Day " + day);
            // The arrival is shown bare, with no label, unlike departure.
            holder.arrivalTextView.setText(sch_arr);
            holder.departureTextView.setText("Departure Time " + sch_dept);
            // getNo returns an int, and joining it with an empty string turns it into text, so
            // setText does not treat it as a resource id.
            holder.stationCountText.setText(no + "");


        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return routeList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as the view type, a recycled holder only goes back to the position it
        // was made for.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView stationName;
        private TextView haltTextView;
        private TextView arrivalTextView;
        private TextView departureTextView;

        private TextView dayTextView;
        private TextView distanceTextView;
        private TextView stationCountText;



        public MyViewHolder(View itemView) {
            super(itemView);

            stationName = (TextView) itemView.findViewById(R.id.route_station_name);
            haltTextView = (TextView) itemView.findViewById(R.id.route_halt_text);
            arrivalTextView = (TextView) itemView.findViewById(R.id.route_arrival_text);
            departureTextView = (TextView) itemView.findViewById(R.id.route_schedule_departure);
            dayTextView = (TextView) itemView.findViewById(R.id.route_day_text);
            distanceTextView = (TextView) itemView.findViewById(R.id.route_distance_text);
            stationCountText = (TextView) itemView.findViewById(R.id.route_station_count);

          // Called after every findViewById above, so the fonts are applied to views that have
          // already been looked up.
          setTypeFace();

        }

        public void setTypeFace(){

            try {

                // If either font fails to load, the exception skips every setTypeface call and all
                // seven views keep the default typeface.
                Typeface typefaceBook = Typeface.createFromAsset(mContext.getAssets(), "GothamBook.ttf");
                Typeface typefaceBold = Typeface.createFromAsset(mContext.getAssets(), "GothamRoundedBold_21016.ttf");

                // Only the station name is bold; the other six lines use the book face.
                stationName.setTypeface(typefaceBold);
                haltTextView.setTypeface(typefaceBook);
                arrivalTextView.setTypeface(typefaceBook);
                departureTextView.setTypeface(typefaceBook);
                dayTextView.setTypeface(typefaceBook);
                distanceTextView.setTypeface(typefaceBook);
                stationCountText.setTypeface(typefaceBook);

            } catch (Exception e){
                e.printStackTrace();
            }

        }

    }

}
