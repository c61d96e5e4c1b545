package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped live running status of a train. The route list stays null when the key is
 * absent.
 */
public class LiveStatusResponse {
    @SerializedName("train")
    TrainDetail train;
    @SerializedName("position")
    String position;
    @SerializedName("current_station")
    CurrentStation current_station;
    @SerializedName("route")
    List<LiveStatusRouteModel> route;

    public TrainDetail getTrain() {
        return train;
    }

    public String getPosition() {
        return position;
    }

    public CurrentStation getCurrentStation() {
        return current_station;
    }

    public List<LiveStatusRouteModel> getRouteList() {
        return route;
    }
}
