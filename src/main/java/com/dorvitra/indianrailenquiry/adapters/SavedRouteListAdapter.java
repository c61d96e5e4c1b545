/*
 * Lists saved trains by number and name, one card per TrainRouteSaveModel. Tapping a card writes
 * that model into the static SavedTrainRoute.routeObject and then starts the SavedTrainRoute
 * activity. That static field, not the Intent, is how the chosen entry reaches the next screen.
 * Fonts are loaded when each holder is created, outside any try block.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.activities.SavedTrainRoute;
import com.dorvitra.indianrailenquiry.models.TrainRouteSaveModel;

import java.util.List;

public class SavedRouteListAdapter extends RecyclerView.Adapter<SavedRouteListAdapter.TrainListViewHolder>{

    Context context;
    List<TrainRouteSaveModel> trainRouteList;
    LayoutInflater inflater;

    public SavedRouteListAdapter(Context context, List<TrainRouteSaveModel> trainRouteList) {
        this.context = context;
        this.trainRouteList = trainRouteList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TrainListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.saved_route_list_card_view, parent, false);
        return new TrainListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainListViewHolder holder, int position) {

        try {

            // If getTrainNumber or getTrainName returns a non-String type, these calls go to a
            // different setText overload.
            holder.trainNumber.setText(trainRouteList.get(position).getTrainNumber());
            holder.trainName.setText(trainRouteList.get(position).getTrainName());

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return trainRouteList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for another position.
        return position;
    }

    class TrainListViewHolder extends RecyclerView.ViewHolder {

        private TextView trainNumber;
        private TextView trainName;
        private CardView trainCard;

        public TrainListViewHolder(View itemView) {
            super(itemView);

            trainNumber = (TextView) itemView.findViewById(R.id.saved_route_list_train_number);
            trainName = (TextView) itemView.findViewById(R.id.saved_route_list_train_name);
            trainCard = (CardView) itemView.findViewById(R.id.route_list_card);

            // There is no try here, so if the asset cannot be read, the exception leaves the
            // holder constructor and onCreateViewHolder.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");

            trainName.setTypeface(tf);
            trainNumber.setTypeface(tf);

            trainCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // NO_POSITION (-1) occurs when the holder has no current adapter position, for
                    // example after its item was removed but before the next layout; returning
                    // avoids get(-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The static field is set before startActivity so that the new activity finds
                    // the chosen model once it starts.
                    SavedTrainRoute.routeObject = trainRouteList.get(getAdapterPosition());
                    context.startActivity(new Intent(context, SavedTrainRoute.class));

                }
            });

        }


    }


}
