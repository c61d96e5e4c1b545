package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped seat availability response. The list stays null when the key is absent.
 */
public class SeatAvailability {
    @SerializedName("availability")
    List<Availability> availability;

    public List<Availability> getAvailabilityList() {
        return availability;
    }
}
