package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped seat availability on one date. The status is raw text such as a count or a
 * waiting number.
 */
public class Availability {
    @SerializedName("date")
    String date;
    @SerializedName("status")
    String status;

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
