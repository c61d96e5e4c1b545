package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped train of a route, fare or live status response. The lists stay null when their
 * keys are absent.
 */
public class TrainDetail {
    @SerializedName("number")
    String number;
    @SerializedName("name")
    String name;
    @SerializedName("days")
    List<Days> days;
    @SerializedName("classes")
    List<Classes> classes;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public List<Days> getDaysList() {
        return days;
    }

    public List<Classes> getClassesList() {
        return classes;
    }
}
