/*
 * Shows a train's live running status as one card per route station, built from
 * LiveStatusRouteModel entries. The constructor opens the "railwayApp" shared preferences and
 * creates a CommonMethods helper. onBindViewHolder fills the scheduled arrival, a position
 * counter, the station name and distance, an arrival line chosen from the arrived and departed
 * flags, the date and day, and a delay text computed from the entry's status. Holders are created
 * per position and styled with a book and a bold asset font.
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
import com.dorvitra.indianrailenquiry.models.LiveStatusRouteModel;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;

import java.util.List;

public class LiveStatusRouteAdapter extends RecyclerView.Adapter<LiveStatusRouteAdapter.RouteViewHolder> {

    List<LiveStatusRouteModel> routeLiveStatusList;
    LayoutInflater mInflater;
    Context mContext;
    SharedPreferences preferences;
    int distanceCovered;
    CommonMethods methods;

    public LiveStatusRouteAdapter(Context c, List<LiveStatusRouteModel> list) {
        mContext = c;
        routeLiveStatusList = list;
        mInflater = LayoutInflater.from(mContext);
        preferences = c.getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        methods = new CommonMethods(mContext);
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.live_station_route_card_view, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {

        try {
            distanceCovered = preferences.getInt("distanceCovered", 0);
            holder.schArrText.setText(routeLiveStatusList.get(position).getSchArrival());
            // The counter is the zero-based adapter position, so the first station shows 0.
            holder.stationCount.setText("" + position);

            // Every step shares one try. A null station-details object stops binding after the
            // schedule and counter lines, and the remaining views keep their earlier text.
            holder.stationName.setText(routeLiveStatusList.get(position).getStationDetails().getName());
            holder.distanceText.setText("Distance from origin " + routeLiveStatusList.get(position).getDistance() + " KM");

            // The arrival line is chosen in order. A scheduled arrival of "source", in any case,
            // marks the origin and is shown in the accent colour. Otherwise a departed or an
            // arrived station shows the actual arrival. A station with neither flag shows the same
            // value labelled as expected.
            if (routeLiveStatusList.get(position).getSchArrival() != null && routeLiveStatusList.get(position).getSchArrival().equalsIgnoreCase("source")) {
                holder.actualArrival.setText("Source");
                holder.actualArrival.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if (routeLiveStatusList.get(position).isHasDeparted()) {
                holder.actualArrival.setText("Actual Arrival Time: " + routeLiveStatusList.get(position).getActArrival());
            } else if (routeLiveStatusList.get(position).isHasArrived() && !routeLiveStatusList.get(position).isHasDeparted()) {
                holder.actualArrival.setText("Actual Arrival Time: " + routeLiveStatusList.get(position).getActArrival());
            } else {
                holder.actualArrival.setText("Expected Arrival Time: " + routeLiveStatusList.get(position).getActArrival());
            }

            holder.dateDayText.setText("Date: " + routeLiveStatusList.get(position).getActArrivalDate() + " Day: " + routeLiveStatusList.get(position).getDay());

            // Whatever removeCharFromString leaves of the status must parse as a whole number of
            // minutes. If it doesn't, Integer.valueOf throws and the status text is left unset.
            String delay = methods.removeCharFromString(routeLiveStatusList.get(position).getStatus());
            // The minutes are split into hours and a remainder. "75" gives 1 and 15, shown as "1
            // hr 15 minutes late". "40" gives 0 and 40, shown as "40 minutes late".
            int hrs = Integer.valueOf(delay) / 60;
            int mins = Integer.valueOf(delay) % 60;

            // Only the exact string "0" reads "On time". A value like "00" parses to zero but
            // fails this test, so it falls through to "0 minutes late".
            if (delay.equalsIgnoreCase("0")) {
                holder.stationStatus.setText("On time");
            } else if (hrs == 0) {
                holder.stationStatus.setText(mins + " minutes late");
            } else {
                holder.stationStatus.setText(hrs + " hr " + mins + " minutes late");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null; its size is the number of route
        // stations shown.
        return routeLiveStatusList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // first bound to.
        return position;
    }

    /**
     * This is a non-static inner class so it can read the adapter's mContext when loading its
     * asset fonts.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {

        private TextView schArrText, stationName, stationCount, distanceText, actualArrival, stationStatus, dateDayText;

        public RouteViewHolder(View itemView) {
            super(itemView);
            schArrText = (TextView) itemView.findViewById(R.id.live_route_schedule_text);
            stationName = (TextView) itemView.findViewById(R.id.live_route_station_name);
            stationCount = (TextView) itemView.findViewById(R.id.live_route_station_count);
            distanceText = (TextView) itemView.findViewById(R.id.live_route_distance_text);
            actualArrival = (TextView) itemView.findViewById(R.id.live_route_actual_arrival);
            stationStatus = (TextView) itemView.findViewById(R.id.live_route_station_status);
            dateDayText = (TextView) itemView.findViewById(R.id.live_route_day_text);
            setTypeFace();
        }

        public void setTypeFace() {
            try{
                // If either font fails to load, all seven views keep the layout typeface.
                // Otherwise the schedule, name, counter and status use the bold font, and the
                // distance, arrival and date lines use the book font.
                Typeface typefaceBook = Typeface.createFromAsset(mContext.getAssets(), "GothamBook.ttf");
                Typeface typefaceBold = Typeface.createFromAsset(mContext.getAssets(), "GothamRoundedBold_21016.ttf");
                schArrText.setTypeface(typefaceBold);
                stationName.setTypeface(typefaceBold);
                stationCount.setTypeface(typefaceBold);
                distanceText.setTypeface(typefaceBook);
                actualArrival.setTypeface(typefaceBook);
                stationStatus.setTypeface(typefaceBold);
                dateDayText.setTypeface(typefaceBook);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
