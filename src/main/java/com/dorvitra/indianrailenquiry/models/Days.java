package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped run day of a train: a three-letter day code such as "MON" and a runs flag,
 * "Y" when the train runs that day. Both stay null when their keys are absent.
 */
public class Days {
    @SerializedName("day_code")
    String day_code;
    @SerializedName("runs")
    String runs;

    public String getDay_code() {
        return day_code;
    }

    public String getRuns() {
        return runs;
    }
}
