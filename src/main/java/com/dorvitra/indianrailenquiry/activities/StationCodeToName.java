/*
 * Supplies the code-to-name lookup to EnquiryActivity. The constructor fixes the layout, title,
 * hint and not-found text. request builds the Retrofit call for the typed code, and adapter turns
 * the answer into a list. request needs retrofit, which is assigned in onCreate right after
 * super.onCreate.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.CodeToNameAdapter;
import com.dorvitra.indianrailenquiry.models.StationNameToCodeListClass;
import com.dorvitra.indianrailenquiry.models.StationNameToCodeModel;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Screen that shows the name of the station with the typed code.
 */
public class StationCodeToName extends EnquiryActivity<StationNameToCodeModel> {

    /**
     * Package-private, so the members injector in this package can assign it directly.
     */
    @Inject
    Retrofit retrofit;

    public StationCodeToName() {
        super(R.layout.activity_station_code_to_name, "Station Code to Name", "Please enter station code",
                "Sorry, No Station Found..", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getNetComponent().inject(this);
    }

    @Override
    Call<StationNameToCodeModel> request(String code) {
        return retrofit.create(RestApi.class).getStationCodeToName(code, getResources().getString(R.string.api_key));
    }

    @Override
    RecyclerView.Adapter adapter(StationNameToCodeModel answer) {
        List<StationNameToCodeListClass> stations = answer.getStationNameToCodeListClassList();
        // Returns null when the station list is missing or empty, so an answer with zero stations
        // gives no adapter at all rather than an empty one.
        return stations == null || stations.isEmpty() ? null : new CodeToNameAdapter(this, stations);
    }
}
