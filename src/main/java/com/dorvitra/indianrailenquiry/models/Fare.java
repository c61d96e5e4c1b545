package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped fare of one travel class. The fare is kept as raw text.
 */
public class Fare {
    @SerializedName("name")
    String name;
    @SerializedName("fare")
    String fare;

    public String getName() {
        return name;
    }

    public String getFare() {
        return fare;
    }
}
