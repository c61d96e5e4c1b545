/*
 * Shows a list of cancelled trains as cards, one card per CancelledTrainDetails entry. The adapter
 * inflates cancelled_trains_card_view for each new holder. The holder looks up its text views and
 * applies two asset fonts. onBindViewHolder then fills those views with formatted train, type,
 * departure and route text for the row's position.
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
import com.dorvitra.indianrailenquiry.models.CancelledTrainDetails;

import java.util.List;

public class CancelledTrainAdapter extends RecyclerView.Adapter<CancelledTrainAdapter.CancelTrainViewHolder>{

    List<CancelledTrainDetails> cancelledTrainDetailsList;
    LayoutInflater inflater;
    /**
     * The inner view holder uses this context to reach the asset fonts. The inflater is built from
     * the same context once, in the constructor.
     */
    Context mContext;

    public CancelledTrainAdapter(Context mContext, List<CancelledTrainDetails> cancelledTrainDetailsList) {
        this.mContext =  mContext;
        this.cancelledTrainDetailsList = cancelledTrainDetailsList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public CancelTrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cancelled_trains_card_view, parent, false);
        return new CancelTrainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CancelTrainViewHolder holder, int position) {

        try {
            // The whole block sits in one try, so an exception such as a null source or
            // destination stops binding partway. The name, type and time lines are already set,
            // but the route line keeps its earlier text. The exception is only printed.
            if (cancelledTrainDetailsList != null && cancelledTrainDetailsList.size() > 0) {
                // The number is appended to the name in parentheses, so a name "Express" with
                // number "12345" reads "Express (12345)". The route goes into the source view as
                // one line, "From: A To:B", with no space after "To:".
                holder.trainName.setText(cancelledTrainDetailsList.get(position).getTrainName()+" ("+cancelledTrainDetailsList.get(position).getNumber()+")");
                holder.trainType.setText("Type: " +cancelledTrainDetailsList.get(position).getType() );
                holder.startTime.setText("Departure Time: " +cancelledTrainDetailsList.get(position).getStartTime());
                holder.source.setText("From: "+cancelledTrainDetailsList.get(position).getSource().getName()+" To:" +cancelledTrainDetailsList.get(position).getDest().getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is the row count.
        return cancelledTrainDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. RecyclerView therefore only hands a recycled holder
        // back for the same position, and each new position gets a fresh holder, which loads its
        // fonts again.
        return position;
    }

    /**
     * This is a non-static inner class so that it can read the adapter's mContext when loading
     * asset fonts.
     */
    public class CancelTrainViewHolder extends RecyclerView.ViewHolder{

        private TextView trainName, trainNumber,trainType,startTime,destination,source;
        public CancelTrainViewHolder(View itemView) {
            super(itemView);
            trainName = (TextView) itemView.findViewById(R.id.cancelled_train_name);
            trainNumber = (TextView) itemView.findViewById(R.id.cancelled_train_number);
            trainType = (TextView) itemView.findViewById(R.id.cancelled_train_type);
            startTime = (TextView) itemView.findViewById(R.id.cancelled_train_start_time);
            source = (TextView) itemView.findViewById(R.id.cancelled_train_source);
            destination = (TextView) itemView.findViewById(R.id.cancelled_train_destination);
            setTypeface();
        }

        public void setTypeface() {
            try {
                // Both fonts load before any setTypeface call. If either file can't be loaded, the
                // exception is caught and all six views keep the layout's typeface. Otherwise the
                // name gets the bold font and the rest get the medium one.
                Typeface typefaceBook = Typeface.createFromAsset(mContext.getAssets(),"GothamRoundedMedium.ttf");
                Typeface typefaceBold = Typeface.createFromAsset(mContext.getAssets(),"GothamRoundedBold_21016.ttf");

                trainName.setTypeface(typefaceBold);
                trainNumber.setTypeface(typefaceBook);
                trainType.setTypeface(typefaceBook);
                startTime.setTypeface(typefaceBook);
                source.setTypeface(typefaceBook);
                destination.setTypeface(typefaceBook);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
