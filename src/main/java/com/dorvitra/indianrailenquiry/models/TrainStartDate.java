package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped start date of the train in a PNR status response. Missing parts stay 0.
 */
public class TrainStartDate {
    @SerializedName("day")
    int day;
    @SerializedName("month")
    int month;
    @SerializedName("year")
    int year;
}
