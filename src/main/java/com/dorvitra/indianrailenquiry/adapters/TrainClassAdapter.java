/*
 * Lists class names as simple cards, one text view per string, each showing its string exactly as
 * given. The list is held by reference, so changes to it show only after the adapter is notified.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;

import java.util.List;

public class TrainClassAdapter extends RecyclerView.Adapter<TrainClassAdapter.TrainClassViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<String> availableClassList;

    public TrainClassAdapter(Context context, List<String> availableClassList) {
        this.context = context;
        this.availableClassList = availableClassList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TrainClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View myView = inflater.inflate(R.layout.train_class_card_view, parent, false);
        return new TrainClassViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(TrainClassViewHolder holder, int position) {
        holder.classTextView.setText(availableClassList.get(position));
    }

    /**
     * Each position is its own view type, so every row inflates its own card and holders are never
     * shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The list must be non-null; an empty list shows no cards.
     */
    @Override
    public int getItemCount() {
        return availableClassList.size();
    }

    class TrainClassViewHolder extends RecyclerView.ViewHolder {
        private TextView classTextView;

        public TrainClassViewHolder(View classView) {
            super(classView);
            classTextView = (TextView) classView.findViewById(R.id.train_class_text_view);
        }
    }
}
