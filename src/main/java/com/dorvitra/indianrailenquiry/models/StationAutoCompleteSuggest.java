package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped station name suggestions. The list stays null when the key is absent.
 */
public class StationAutoCompleteSuggest {
    @SerializedName("stations")
    List<StationList> stations;

    public List<StationList> getStationList() {
        return stations;
    }
}
