/*
 * Shows seat availability for one train journey. The query values (train number, source,
 * destination, date, class and quota) are read from the "railwayApp" preferences when the view is
 * created. Retrofit is then injected, and setData sends the request asynchronously behind a
 * spinner that cannot be cancelled. A successful response fills the list through
 * SeatAvailabilityAdapter; a failed call shows a toast.
 */
package com.dorvitra.indianrailenquiry.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.SeatAvailabilityAdapter;
import com.dorvitra.indianrailenquiry.models.SeatAvailability;
import com.dorvitra.indianrailenquiry.utilities.CommonMethods;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SeatAvailabilityFragment extends Fragment {
    RecyclerView seatRecyclerView;

    @Inject
    Retrofit retrofit;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    String selectedClass, sourceName, destinationName, travelDate, trainNumber, travelQuota;
    CommonMethods methods;
    String UrlLink;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        preferences = getContext().getSharedPreferences("railwayApp", Context.MODE_PRIVATE);
        // Class defaults to "SL" when none is stored; the other values default to empty strings.
        selectedClass = preferences.getString("selectedClass", "SL");
        sourceName = preferences.getString("sourceStation", "");
        destinationName = preferences.getString("destinationStation", "");
        travelDate = preferences.getString("seatAvailQueryDate", "");
        // The quota sent with the request is read from the "reservationClass" key.
        travelQuota = preferences.getString("reservationClass", "");
        trainNumber = preferences.getString("trainNumberText", "");
        View view = inflater.inflate(R.layout.seat_availability_fragment, null, false);

        seatRecyclerView = (RecyclerView) view.findViewById(R.id.seat_availability_recycler_view);
        seatRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        UrlLink = "http://api.railwayapi.com/v2/check-seat/train/" + trainNumber + "/source/" + sourceName + "/dest/" + destinationName + "/date/" + travelDate + "/class/" + selectedClass + "/quota/" + travelQuota + "/apikey/" + getResources().getString(R.string.api_key).trim();

        methods = new CommonMethods(getContext());
        ((MyApplication) getActivity().getApplication()).getNetComponent().inject(this);
        setData();

        return view;
    }

    private void setData() {
        // RestApi is an interface; Retrofit generates its implementation here.
        final RestApi api = retrofit.create(RestApi.class);
        progressDialog = new ProgressDialog(getContext());
        // Not cancellable, so the user waits until one of the two callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading Seat Availability Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Arguments must follow the parameter order of getSeatAvailability; since all are strings,
        // swapping two would still compile.
        Call<SeatAvailability> dataCall = api.getSeatAvailability(trainNumber, sourceName, destinationName, travelDate, selectedClass, travelQuota, getResources().getString(R.string.api_key));


        dataCall.enqueue(new Callback<SeatAvailability>() {
            @Override
            public void onResponse(Call<SeatAvailability> call, Response<SeatAvailability> response) {
                // Dismissed first in both callbacks, so the spinner never outlives the request.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A non-2xx reply only dismisses the spinner: the list stays empty and no message
                // is shown.
                if (response.isSuccessful()) {
                    seatRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    SeatAvailabilityAdapter adapter = new SeatAvailabilityAdapter(getContext(), response.body().getAvailabilityList());
                    seatRecyclerView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<SeatAvailability> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit also reports a response it cannot parse through onFailure, so that case
                // shows this connection message too.
                Toast.makeText(getContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
        });
    }
}
