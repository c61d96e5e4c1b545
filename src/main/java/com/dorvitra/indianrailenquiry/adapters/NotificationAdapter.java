/*
 * Feeds a RecyclerView with notification cards. onCreateViewHolder inflates one card per row, and
 * the holder finds its text views once. onBindViewHolder then fills the date and body from the
 * shared list at that position. Tapping a card builds an AlertDialog on the adapter's Context that
 * shows the full text of the tapped row, with an OK button that dismisses it. The list is kept by
 * reference, not copied, so the caller's later changes to it show up in getItemCount and in later
 * binds.
 */
package com.dorvitra.indianrailenquiry.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.models.NotificationModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    List<NotificationModel> notificationList;
    LayoutInflater inflater;
    /**
     * Used both to create the inflater and as the Context of the dialog that a card tap opens.
     */
    Context mContext;

    public NotificationAdapter(Context mContext, List<NotificationModel> notificationList) {
        this.mContext = mContext;
        this.notificationList = notificationList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.notification_card_view, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        // If anything here throws, for example because of a null model, the stack trace is printed
        // and the row keeps its earlier text, which for a recycled holder belongs to another
        // position.
        try {

            holder.dateTime.setText(notificationList.get(position).getDate());
            holder.notificationText.setText(notificationList.get(position).getNotificationText());

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot and not the notification in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Holders are pooled by view type, so using the position as the type means a recycled
        // holder is only reused for the same position, and the viewType argument passed to
        // onCreateViewHolder goes unused.
        return position;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView dateTime;
        TextView notificationText;
        CardView notificationCardView;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            dateTime = (TextView) itemView.findViewById(R.id.notification_date_text_view);
            notificationText = (TextView) itemView.findViewById(R.id.notification_body_text_view);
            notificationCardView = (CardView) itemView.findViewById(R.id.notification_card_view);

            notificationCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

                        FrameLayout frameView = new FrameLayout(mContext);
                        alertDialogBuilder.setView(frameView);

                        final AlertDialog alertDialog = alertDialogBuilder.create();

                        LayoutInflater inflater = alertDialog.getLayoutInflater();

                        // Because frameView is passed as the root, the dialog layout is attached
                        // to it and frameView is returned, so the findViewById calls below search
                        // inside the attached layout.
                        View dialogLayout = inflater.inflate(R.layout.notification_alert_dialog, frameView);

                        alertDialog.show();

                        Button okayButton = (Button) dialogLayout.findViewById(R.id.notification_alert_ok_button);
                        TextView notificationText = (TextView) dialogLayout.findViewById(R.id.notification_dialog_text_view);

                        // getAdapterPosition gives the row's current position, or
                        // RecyclerView.NO_POSITION (-1) when the holder has none, in which case
                        // get throws and the catch below prints it.
                        notificationText.setText(notificationList.get(getAdapterPosition()).getNotificationText());

                        okayButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alertDialog.dismiss();

                            }
                        });

                    } catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });

        }
    }




}
