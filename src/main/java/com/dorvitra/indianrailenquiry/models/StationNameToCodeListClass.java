/*
 * Holds one station match: Gson maps name to fullname and code to stationCode, and reads lat and
 * lng as doubles.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

public class StationNameToCodeListClass {
    /**
     * A missing lat or lng leaves 0.0, which cannot be told apart from a real coordinate of zero.
     */
    @SerializedName("lat")
    double lat;

    @SerializedName("name")
    String fullname;


    @SerializedName("code")
    String stationCode;

    @SerializedName("lng")
    double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        // Coordinates print with Java's double formatting, so unset values appear as 0.0.
        return "StationNameToCodeListClass{" +
                "lat=" + lat +
                ", fullname='" + fullname + '\'' +
                ", stationCode='" + stationCode + '\'' +
                ", lng=" + lng +
                '}';
    }
}
