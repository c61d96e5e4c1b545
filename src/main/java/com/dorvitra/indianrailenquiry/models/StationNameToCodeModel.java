/*
 * Wraps a station lookup reply: Gson reads the stations array into a list of
 * StationNameToCodeListClass entries, in reply order.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationNameToCodeModel {
    /**
     * Stays null if stations is absent. An empty array gives an empty list.
     */
    @SerializedName("stations")
    List<StationNameToCodeListClass> stationNameToCodeListClassList;

    public List<StationNameToCodeListClass> getStationNameToCodeListClassList() {
        return stationNameToCodeListClassList;
    }

    public void setStationNameToCodeListClassList(List<StationNameToCodeListClass> stationNameToCodeListClassList) {
        this.stationNameToCodeListClassList = stationNameToCodeListClassList;
    }

    @Override
    public String toString() {
        return "StationNameToCodeModel{" +
                "stationNameToCodeListClassList=" + stationNameToCodeListClassList +
                '}';
    }
}
