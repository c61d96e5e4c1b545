package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped train running between two stations: the train with its times between them. Times
 * are kept as raw text.
 */
public class Train extends TrainDetail {
    @SerializedName("from_station")
    FromStation from_station;
    @SerializedName("to_station")
    ToStation to_station;
    @SerializedName("src_departure_time")
    String src_departure_time;
    @SerializedName("dest_arrival_time")
    String dest_arrival_time;
    @SerializedName("travel_time")
    String travel_time;

    public FromStation getFromStation() {
        return from_station;
    }

    public ToStation getToStation() {
        return to_station;
    }

    public String getSrc_departure_time() {
        return src_departure_time;
    }

    public String getDest_arrival_time() {
        return dest_arrival_time;
    }

    public String getTravel_time() {
        return travel_time;
    }
}
