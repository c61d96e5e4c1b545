/*
 * Lists the passengers of a PNR in a RecyclerView, one card each, with number, booking status and
 * current status. Each new holder finds its three text views and applies the bold font from
 * assets. onBindViewHolder then copies the fields of the Passengers entry at that position from
 * the shared list.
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
import com.dorvitra.indianrailenquiry.models.Passengers;

import java.util.List;

public class PnrPassengerListAdapter extends RecyclerView.Adapter<PnrPassengerListAdapter.PassengerListViewHolder> {

    Context context;
    List<Passengers> passengersList;
    LayoutInflater layoutInflater;

    public PnrPassengerListAdapter(Context context, List<Passengers> passengersList) {
        this.context = context;
        this.passengersList = passengersList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public PnrPassengerListAdapter.PassengerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.pnr_card_view, parent, false);
        return new PassengerListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerListViewHolder holder, int position) {

        try {

            // Joining with an empty string makes the number a String, so setText shows it as text;
            // a bare int would be taken as a string resource id.
            holder.psngrNum.setText(passengersList.get(position).getNo()+ "");
            holder.psngrBookStatus.setText(passengersList.get(position).getBooking_status());
            // If an earlier getter or setText throws, the later views keep the text from the
            // holder's previous bind.
            holder.psngerCurrentStatus.setText(passengersList.get(position).getCurrent_status());

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return passengersList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so recycled holders are only reused for the same
        // position.
        return position;
    }

    class PassengerListViewHolder extends RecyclerView.ViewHolder{

        private TextView psngrNum;
        private TextView psngrBookStatus;
        private TextView psngerCurrentStatus;

        public PassengerListViewHolder(View itemView) {
            super(itemView);

            psngrNum = (TextView) itemView.findViewById(R.id.passenger_number);
            psngrBookStatus = (TextView) itemView.findViewById(R.id.passenger_booking_status);
            psngerCurrentStatus = (TextView) itemView.findViewById(R.id.passenger_current_status);

            setTypeFace();
        }

        public void setTypeFace(){

            try {
                // The font is loaded again for every new holder; if the asset cannot be read,
                // createFromAsset throws before any setTypeface call, and all three views keep the
                // default typeface.
                Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");

                psngrNum.setTypeface(typefaceBold);
                psngrBookStatus.setTypeface(typefaceBold);
                psngerCurrentStatus.setTypeface(typefaceBold);

            } catch (Exception e){
                e.printStackTrace();
            }


        }

    }


}
