package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped response of trains between two stations. A missing total stays 0 and a missing
 * trains key leaves the list null.
 */
public class TrainBetweenStation {
    @SerializedName("total")
    int total;
    @SerializedName("trains")
    List<Train> trains;

    public int getTotal() {
        return total;
    }

    public List<Train> getTrainList() {
        return trains;
    }
}
