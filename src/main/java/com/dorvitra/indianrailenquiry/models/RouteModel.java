/*
 * Holds one stop of a train's route as Gson reads it: a sequence number, scheduled departure and
 * arrival strings, distance, halt, day and a nested To station. Only no is numeric. Here distance
 * and day are strings, while LiveStatusRouteModel maps the same distance and day keys to ints, so
 * the two classes cannot share handling for those fields.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

public class RouteModel {
    /**
     * An absent no key gives 0. The list in TrainRoute keeps the reply's order, and nothing sorts
     * stops by this value.
     */
    @SerializedName("no")
    int no;
    @SerializedName("schdep")
    String schDep;

    /**
     * Gson reads a JSON number under distance into this String as its text, so 120 becomes "120".
     */
    @SerializedName("distance")
    String distance;

    @SerializedName("halt")
    String halt;

    @SerializedName("scharr")
    String schArr;

    @SerializedName("station")
    To station;

    @SerializedName("day")
    String day;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getSchDep() {
        return schDep;
    }

    public void setSchDep(String schDep) {
        this.schDep = schDep;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHalt() {
        return halt;
    }

    public void setHalt(String halt) {
        this.halt = halt;
    }

    public String getSchArr() {
        return schArr;
    }

    public void setSchArr(String schArr) {
        this.schArr = schArr;
    }

    public To getStation() {
        return station;
    }

    public void setStation(To station) {
        this.station = station;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return "RouteModel{" +
                "no=" + no +
                ", schDep='" + schDep + '\'' +
                ", distance='" + distance + '\'' +
                ", halt='" + halt + '\'' +
                ", schArr='" + schArr + '\'' +
                ", station=" + station +
                ", day='" + day + '\'' +
                '}';
    }
}
