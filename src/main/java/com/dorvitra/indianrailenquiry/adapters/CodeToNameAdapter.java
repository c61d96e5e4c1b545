/*
 * Lists stations as cards showing a full name and a station code. Each StationNameToCodeListClass
 * entry is bound by position into the station_name_to_code_card_view layout. Holders load one bold
 * asset font in their constructor and are filled in onBindViewHolder.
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

public class CodeToNameAdapter extends RecyclerView.Adapter<CodeToNameAdapter.CodeToNameViewHolder> {
    List<StationNameToCodeListClass> stationNameList;
    LayoutInflater inflater;
    Context context;

    public CodeToNameAdapter(Context c, List<StationNameToCodeListClass> list) {
        stationNameList = list;
        context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public CodeToNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.station_name_to_code_card_view, parent, false);
        return new CodeToNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CodeToNameViewHolder holder, int position) {
        try {
            // Both lines share one try. If get(position) or a getter throws, the row keeps its
            // previous text and the stack trace is only printed.
            holder.stationName.setText(stationNameList.get(position).getFullname());
            holder.stationCode.setText(stationNameList.get(position).getStationCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null; its size is the row count.
        return stationNameList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type makes every row a separate type. Holders are
        // therefore never shared between positions, and each new position inflates its own card.
        return position;
    }

    /**
     * This inner class reads the adapter's context to reach the asset font.
     */
    class CodeToNameViewHolder extends RecyclerView.ViewHolder {
        private TextView stationName, stationCode;

        public CodeToNameViewHolder(View itemView) {
            super(itemView);
            stationName = (TextView) itemView.findViewById(R.id.name_to_code_card_station_name);
            stationCode = (TextView) itemView.findViewById(R.id.name_to_code_card_station_code);
            setTypeFace();
        }

        public void setTypeFace() {
            try {
                // A single bold font is applied to both views. If the asset is missing, the
                // exception is caught and both views keep the layout typeface.
                Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "GothamRoundedBold_21016.ttf");

                stationName.setTypeface(typefaceBold);
                stationCode.setTypeface(typefaceBold);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
