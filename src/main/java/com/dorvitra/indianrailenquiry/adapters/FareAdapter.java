/*
 * Displays a train's fares as cards, one per Fare entry, each showing the class name and the fare
 * amount. The adapter inflates fare_card_view for each holder. The holder caches two text views
 * and styles them with a book and a bold asset font. onBindViewHolder copies the entry at the
 * given position into them.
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
import com.dorvitra.indianrailenquiry.models.Fare;

import java.util.List;

public class FareAdapter extends RecyclerView.Adapter<FareAdapter.FareDisplayViewHolder>{

    LayoutInflater layoutInflater;
    List<Fare> trainFareEnquiryList;
    Context context;
    public FareAdapter(Context context, List<Fare> fareList) {
        this.context = context;
        this.trainFareEnquiryList = fareList;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public FareDisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.fare_card_view, parent, false);
        return new FareDisplayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FareDisplayViewHolder holder, int position) {

        try {
            // The size check only matters for an empty list. In that case getItemCount is already
            // zero, so RecyclerView binds no rows at all.
            if(trainFareEnquiryList.size()>0){
                holder.travelClass.setText(trainFareEnquiryList.get(position).getName());
                // The amount gets a " Rs" suffix, so a fare of 385 reads "385 Rs". Any exception
                // leaves the row's earlier text and is only printed.
                holder.fareAmount.setText(trainFareEnquiryList.get(position).getFare()+" Rs");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must not be null; its size is the number of fare cards.
        return trainFareEnquiryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is only reused for the same
        // position.
        return position;
    }

    public class FareDisplayViewHolder extends RecyclerView.ViewHolder{

        TextView travelClass, fareAmount;
        public FareDisplayViewHolder(View itemView) {
            super(itemView);
            travelClass = (TextView) itemView.findViewById(R.id.fare_class_text_view);
            fareAmount = (TextView) itemView.findViewById(R.id.fare_amount_text_view);
            setTypeFace();
        }

        public void setTypeFace() {
            try {
                // Both fonts load before either is applied, so a failure on either leaves both
                // views unstyled. The class name uses the bold font and the amount uses the book
                // font.
                Typeface typefaceBook = Typeface.createFromAsset(context.getAssets(),"GothamBook.ttf");
                Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(),"GothamRoundedBold_21016.ttf");

                travelClass.setTypeface(typefaceBold);
                fareAmount.setTypeface(typefaceBook);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
