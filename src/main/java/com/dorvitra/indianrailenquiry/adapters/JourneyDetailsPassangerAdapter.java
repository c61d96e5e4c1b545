/*
 * Lists a booking's passengers as cards showing coach, seat and class, one card per
 * JourneySeatCoachModel. Unlike the other adapters here, it keeps the default single view type and
 * applies no custom fonts. Holders inflated from upcoming_journey_detail_passanger_card_view are
 * therefore recycled across rows and simply refilled on each bind.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.JourneySeatCoachModel;

import java.util.List;

public class JourneyDetailsPassangerAdapter extends RecyclerView.Adapter<JourneyDetailsPassangerAdapter.PassangerViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<JourneySeatCoachModel> seatCoachList;

    public JourneyDetailsPassangerAdapter(Context context, List<JourneySeatCoachModel> seatCoachList) {
        this.context = context;
        this.seatCoachList = seatCoachList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PassangerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.upcoming_journey_detail_passanger_card_view, parent, false);
        return new PassangerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassangerViewHolder holder, int position) {
        // Holders are reused across positions. A row whose binding throws keeps whatever text an
        // earlier row left in it, and the exception is only printed.
        try {
            holder.coachText.setText(seatCoachList.get(position).getCoachNumber());
            holder.seatText.setText(seatCoachList.get(position).getSeatNumber());
            holder.classText.setText(seatCoachList.get(position).getJourneyClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list passed to the constructor must not be null.
        return seatCoachList.size();
    }

    /**
     * Holds the three value views, looked up once per inflated card so that each bind only sets
     * their text.
     */
    public class PassangerViewHolder extends RecyclerView.ViewHolder{

        private TextView coachText, seatText, classText;
        public PassangerViewHolder(View itemView) {
            super(itemView);
            coachText = (TextView) itemView.findViewById(R.id.journey_detail_psngr_coach_value);
            seatText = (TextView) itemView.findViewById(R.id.journey_detail_psngr_card_seat_value);
            classText = (TextView) itemView.findViewById(R.id.journey_detail_psngr_card_class_value);
        }
    }
}
