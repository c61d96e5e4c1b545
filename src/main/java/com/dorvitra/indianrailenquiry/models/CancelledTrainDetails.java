/*
 * Holds one cancelled train as Gson maps it from JSON, read only through getters since it has no
 * setters.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped cancelled train. Source and destination stay null when their keys are absent.
 */
public class CancelledTrainDetails {
    @SerializedName("name")
    String name;
    @SerializedName("number")
    String number;
    @SerializedName("type")
    String type;
    @SerializedName("start_time")
    String start_time;
    @SerializedName("source")
    Station source;
    @SerializedName("dest")
    Station dest;

    /**
     * Named getTrainName though it returns the "name" key, and getStartTime reads "start_time".
     * Renaming a Java field keeps the mapping, but editing a SerializedName value breaks it.
     */
    public String getTrainName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return start_time;
    }

    public Station getSource() {
        return source;
    }

    public Station getDest() {
        return dest;
    }
}
