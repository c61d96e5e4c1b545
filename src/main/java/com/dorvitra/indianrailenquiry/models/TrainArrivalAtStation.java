/*
 * Holds a reply listing trains at a station: a response code, a nested Station, a total count and
 * a list of TrainAtStation entries. Gson takes each from its own JSON key.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainArrivalAtStation {
    @SerializedName("response_code")
    int response_code;

    /**
     * The station key is read into a Station here, while the route models read the same key into a
     * To.
     */
    @SerializedName("station")
    Station station;
    /**
     * total is read from its own key and not counted from trainAtStationList, so the two can
     * differ. A total of 5 with three parsed entries keeps both values.
     */
    @SerializedName("total")
    int total;

    @SerializedName("trains")
    List<TrainAtStation> trainAtStationList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TrainAtStation> getTrainAtStationList() {
        return trainAtStationList;
    }

    public void setTrainAtStationList(List<TrainAtStation> trainAtStationList) {
        this.trainAtStationList = trainAtStationList;
    }

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    @Override
    public String toString() {
        return "TrainArrivalAtStation{" +
                "response_code=" + response_code +
                ", station=" + station +
                ", total=" + total +
                ", trainAtStationList=" + trainAtStationList +
                '}';
    }
}
