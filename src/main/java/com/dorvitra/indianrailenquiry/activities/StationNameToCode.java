/*
 * Supplies the name-to-code search to EnquiryActivity. The constructor sets the screen texts.
 * request sends the typed name fragment with the API key from resources. adapter turns the
 * stations that come back into a NameToCodeAdapter list. The retrofit that request uses is
 * injected in onCreate, after super.onCreate.
 */
package com.dorvitra.indianrailenquiry.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.dorvitra.indianrailenquiry.R;
import com.dorvitra.indianrailenquiry.adapters.NameToCodeAdapter;
import com.dorvitra.indianrailenquiry.models.StationNameToCodeListClass;
import com.dorvitra.indianrailenquiry.models.StationNameToCodeModel;
import com.dorvitra.indianrailenquiry.utilities.MyApplication;
import com.dorvitra.indianrailenquiry.utilities.RestApi;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Screen that lists the stations whose names hold the typed text, each with its code.
 */
public class StationNameToCode extends EnquiryActivity<StationNameToCodeModel> {

    /**
     * Package-private, so the members injector in this package can assign it directly.
     */
    @Inject
    Retrofit retrofit;

    public StationNameToCode() {
        super(R.layout.activity_station_name_to_code, "Station Name to Code", "Please enter station name",
                "Sorry, No Station Found..", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getNetComponent().inject(this);
    }

    @Override
    Call<StationNameToCodeModel> request(String name) {
        return retrofit.create(RestApi.class).getStationNameToCode(name, getResources().getString(R.string.api_key));
    }

    @Override
    RecyclerView.Adapter adapter(StationNameToCodeModel answer) {
        List<StationNameToCodeListClass> stations = answer.getStationNameToCodeListClassList();
        // A null list and an empty list are both returned as null, so no adapter is built when the
        // search finds nothing.
        return stations == null || stations.isEmpty() ? null : new NameToCodeAdapter(this, stations);
    }
}
