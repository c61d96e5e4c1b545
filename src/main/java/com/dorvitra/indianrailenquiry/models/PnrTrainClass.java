package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped train of a PNR status response.
 */
public class PnrTrainClass {
    @SerializedName("number")
    String number;
    @SerializedName("name")
    String name;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
