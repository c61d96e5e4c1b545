/*
 * Shows one card per Availability entry in a RecyclerView, turning each entry's status string into
 * one of four coloured labels (NA, Available, RAC, Waiting) and showing its date and a number
 * taken from the same status. The constructor builds the inflater and the CommonMethods helper
 * once. onCreateViewHolder inflates a card, whose holder finds its three text views and applies
 * the book font. onBindViewHolder then fills those views for a position.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.Availability;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;

import java.util.List;

public class SeatAvailabilityAdapter extends RecyclerView.Adapter<SeatAvailabilityAdapter.MyViewHoler>
{
    Context context;
    /**
     * Stored by reference, not copied; getItemCount and onBindViewHolder read it directly on every
     * call.
     */
    List<Availability> seatAvailabilityList;
    LayoutInflater inflater;
    CommonMethods methods;

    public SeatAvailabilityAdapter(Context context, List<Availability> seatAvailabilityList)
    {
        this.context = context;
        this.seatAvailabilityList = seatAvailabilityList;
        inflater = LayoutInflater.from(context);
        methods = new CommonMethods(context);
    }

    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.seat_availability_card_view, parent, false);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHoler holder, final int position)
    {
        try {
            // The label is chosen from the status after removeNumFromString. The number view below
            // gets the raw status through removeCharFromString, so both views come from the same
            // field.
            String status = methods.removeNumFromString(seatAvailabilityList.get(position).getStatus());
            Log.wtf("status", "----" + status);

            // The checks run in order and the first match wins. Any status containing "na" or
            // "regret", or an empty one, shows as red NA even if it also contains "available". A
            // null status skips every branch and ends up as Waiting.
            if (status != null && (status.toLowerCase().contains("na") || status.toLowerCase().contains("regret") || status.equalsIgnoreCase(""))) {
                holder.Status.setTextColor(context.getResources().getColor(R.color.red));
                holder.Status.setText("NA");
            } else if (status != null && status.toLowerCase().contains("available")) {
                holder.Status.setTextColor(context.getResources().getColor(R.color.spring_green));
                holder.Status.setText("Available");
            } else if (status != null && status.toLowerCase().contains("rac")) {
                holder.Status.setTextColor(context.getResources().getColor(R.color.spring_green));
                holder.Status.setText("RAC");
            } else {
                holder.Status.setTextColor(context.getResources().getColor(R.color.orange));
                holder.Status.setText("Waiting");
            }

            holder.DateText.setText(seatAvailabilityList.get(position).getDate());
            String number = methods.removeCharFromString(seatAvailabilityList.get(position).getStatus());
            holder.Number.setText(number);
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return seatAvailabilityList.size();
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


    public class MyViewHoler extends RecyclerView.ViewHolder
    {
        /**
         * Looked up once per holder so that binding does not call findViewById again.
         */
        private TextView Number, Status, DateText;

        public MyViewHoler(View itemView)
        {
            super(itemView);
            Number = (TextView) itemView.findViewById(R.id.seat_availability_number_text);
            Status = (TextView) itemView.findViewById(R.id.seat_availability_status_text);
            DateText = (TextView) itemView.findViewById(R.id.seat_availability_date_text);
            setTypeFace();
        }

        /**
         * The book font is loaded from assets for every new holder. If loading fails, the trace is
         * printed and the views keep their default font.
         */
        public void setTypeFace()
        {
            try
            {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");
                Number.setTypeface(typeface);
                Status.setTypeface(typeface);
                DateText.setTypeface(typeface);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
