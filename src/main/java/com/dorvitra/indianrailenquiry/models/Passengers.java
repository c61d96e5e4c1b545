package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped passenger of a PNR status response. A missing "no" stays 0.
 */
public class Passengers {
    @SerializedName("no")
    int no;
    @SerializedName("booking_status")
    String booking_status;
    @SerializedName("current_status")
    String current_status;

    public int getNo() {
        return no;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public String getCurrent_status() {
        return current_status;
    }
}
