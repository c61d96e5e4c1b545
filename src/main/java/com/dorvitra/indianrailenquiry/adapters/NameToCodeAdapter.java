/*
 * Lists stations as cards pairing a full station name with its code, one card per
 * StationNameToCodeListClass entry. It inflates station_name_to_code_card_view and binds each
 * entry the same way CodeToNameAdapter does. Holders load one bold asset font when created and are
 * filled by position in onBindViewHolder.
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
import com.dorvitra.indianrailenquiry.models.StationNameToCodeListClass;

import java.util.List;

public class NameToCodeAdapter extends RecyclerView.Adapter<NameToCodeAdapter.NameToCodeViewHolder> {

    List<StationNameToCodeListClass> nameToCodeList;
    LayoutInflater inflater;
    Context context;

    public NameToCodeAdapter(Context context, List<StationNameToCodeListClass> list) {
        this.context = context;
        nameToCodeList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public NameToCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.station_name_to_code_card_view, parent, false);
        return new NameToCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NameToCodeViewHolder holder, int position) {
        try {
            // Both setText calls share one try. If get(position) or a getter throws, the exception
            // is printed and the row keeps its earlier text.
            holder.stationName.setText(nameToCodeList.get(position).getFullname());
            holder.stationCode.setText(nameToCodeList.get(position).getStationCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, which must not be null.
        return nameToCodeList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type. Each new position
        // therefore inflates and styles its own card instead of reusing another row's holder.
        return position;
    }

    /**
     * This is a non-static inner class so it can read the adapter's context for the asset font.
     */
    public class NameToCodeViewHolder extends RecyclerView.ViewHolder {
        private TextView stationName, stationCode;

        public NameToCodeViewHolder(View itemView) {
            super(itemView);
            stationName = (TextView) itemView.findViewById(R.id.name_to_code_card_station_name);
            stationCode = (TextView) itemView.findViewById(R.id.name_to_code_card_station_code);
            setTypeFace();
        }

        public void setTypeFace() {
            try {
                // Both views get the same bold font. If the asset can't be loaded, the exception
                // is caught and both views keep the layout typeface.
                Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");

                stationName.setTypeface(typefaceBold);
                stationCode.setTypeface(typefaceBold);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
