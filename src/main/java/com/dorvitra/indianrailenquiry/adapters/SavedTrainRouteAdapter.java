/*
 * Shows the stops of a saved route, one card per TrainRouteSaveModel in the list. It reuses
 * route_card_view and the same view ids and labels that RouteAdapter fills from RouteModel. Each
 * holder finds seven text views and applies the book and bold fonts from assets when it is
 * created. onBindViewHolder reads all fields of the entry at that position first, then writes the
 * labelled texts.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;

import java.util.List;

public class SavedTrainRouteAdapter extends RecyclerView.Adapter<SavedTrainRouteAdapter.SavedTrainRouteViewHolder> {

    Context context;
    List<TrainRouteSaveModel> routeList;
    LayoutInflater inflater;

    public SavedTrainRouteAdapter(Context context, List<TrainRouteSaveModel> routeList) {
        this.context = context;
        this.routeList = routeList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SavedTrainRouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the same layout RouteAdapter inflates, so the ids below must stay in step with
        // both adapters.
        View view = inflater.inflate(R.layout.route_card_view, parent, false);
        return new SavedTrainRouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedTrainRouteViewHolder holder, int position) {

        try {

            // All values are read before any setText, so a null list entry throws before the row
            // is touched, and the holder keeps its previous texts.
            String station_name = routeList.get(position).getStationName();
            String halt = routeList.get(position).getHalt();
            String day = routeList.get(position).getDay();
            String distance = routeList.get(position).getDistance();
            String sch_arr = routeList.get(position).getScheduleArrival();
            String sch_dept = routeList.get(position).getScheduleDeparture();
            // Here the stop position is already a String, so joining it with an empty string below
            // changes only null, which becomes "null".
            String no = routeList.get(position).getStationPosition();

            holder.stationName.setText(station_name);
            // A halt of "2" shows as "Halt Time 2 Minutes".
            holder.haltTextView.setText("Halt Time " + halt + " Minutes");
            // A distance of "120" shows as "Distance from origin is 120 KM".
            holder.distanceTextView.setText("Distance from origin is " + distance + " KM");
            holder.dayTextView.setText("Day " + day);
            // The arrival is shown bare, without a label.
            holder.arrivalTextView.setText(sch_arr);
            holder.departureTextView.setText("Departure Time " + sch_dept);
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
        // The id follows the position rather than the saved entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means holders are pooled per position and reused
        // only there.
        return position;
    }

    class SavedTrainRouteViewHolder extends RecyclerView.ViewHolder {

        private TextView stationName;
        private TextView haltTextView;
        private TextView arrivalTextView;
        private TextView departureTextView;

        private TextView dayTextView;
        private TextView distanceTextView;
        private TextView stationCountText;

        public SavedTrainRouteViewHolder(View itemView) {
            super(itemView);

            stationName = (TextView) itemView.findViewById(R.id.route_station_name);
            haltTextView = (TextView) itemView.findViewById(R.id.route_halt_text);
            arrivalTextView = (TextView) itemView.findViewById(R.id.route_arrival_text);
            departureTextView = (TextView) itemView.findViewById(R.id.route_schedule_departure);
            dayTextView = (TextView) itemView.findViewById(R.id.route_day_text);
            distanceTextView = (TextView) itemView.findViewById(R.id.route_distance_text);
            stationCountText = (TextView) itemView.findViewById(R.id.route_station_count);

            setTypeFace();

        }

        public void setTypeFace(){

            try {

                // Both fonts are loaded before any view is styled; if either fails, all seven
                // views keep the default typeface.
                Typeface typefaceBook = Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");
                Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");

                // The station name is bold and the other lines use the book face, matching
                // RouteAdapter's styling of the same layout.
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
