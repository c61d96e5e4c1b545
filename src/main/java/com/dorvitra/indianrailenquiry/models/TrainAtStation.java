/*
 * Holds one train from a station arrivals list as Gson maps it, read only through getters.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped train arriving at a station. Times and delay are kept as raw text.
 */
public class TrainAtStation {
    /**
     * The fields train_number and train_name take the JSON keys "number" and "name". It is the
     * SerializedName values, not the field names, that must match the response.
     */
    @SerializedName("number")
    String train_number;
    @SerializedName("name")
    String train_name;
    @SerializedName("scharr")
    String scharr;
    @SerializedName("schdep")
    String schdep;
    @SerializedName("delayarr")
    String delayarr;

    public String getTrain_number() {
        return train_number;
    }

    public String getTrain_name() {
        return train_name;
    }

    public String getScharr() {
        return scharr;
    }

    public String getSchdep() {
        return schdep;
    }

    public String getDelayarr() {
        return delayarr;
    }
}
