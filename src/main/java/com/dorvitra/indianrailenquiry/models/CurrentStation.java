/*
 * Holds one station entry parsed by Gson from JSON: scheduled and actual times and dates as
 * strings, arrival and departure flags, the latemin and distance counts, the day, a number, and a
 * nested Station object.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

public class CurrentStation {
    /**
     * Times and dates are kept as raw strings with no parsing or format check, so comparing or
     * formatting them is left to callers.
     */
    @SerializedName("schdep")
    String scheduleDep;
    /**
     * The JSON key has a trailing underscore; a response that used plain station as the key would
     * leave this field null.
     */
    @SerializedName("station_")
    Station station;
    /**
     * Booleans default to false when the key is absent, so a missing flag reads the same as an
     * explicit false.
     */
    @SerializedName("has_departed")
    boolean hasDeparted;
    @SerializedName("status")
    String status;
    /**
     * Ints default to 0 when the key is absent, so a 0 latemin cannot be told apart from a missing
     * value.
     */
    @SerializedName("latemin")
    int latemin;
    @SerializedName("actdep")
    String actualDep;
    @SerializedName("has_arrived")
    boolean hasArrived;
    /**
     * day is stored as whatever integer the JSON sends; no range is enforced.
     */
    @SerializedName("day")
    int day;
    @SerializedName("scharr_date")
    String scheduleArrivalDate;
    @SerializedName("scharr")
    String scheduleArrival;
    @SerializedName("actarr")
    String actualArrival;
    @SerializedName("distance")
    int distance;
    @SerializedName("actarr_date")
    String actualArrivalDate;
    /**
     * The JSON key no maps to number; the annotation is needed because the Java field name differs
     * from the key.
     */
    @SerializedName("no")
    int number;

    public String getScheduleDep() {
        return scheduleDep;
    }

    public void setScheduleDep(String scheduleDep) {
        this.scheduleDep = scheduleDep;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    /**
     * The getters and setters only read and write fields; none of them validate, copy or convert
     * values.
     */
    public boolean isHasDeparted() {
        return hasDeparted;
    }

    public void setHasDeparted(boolean hasDeparted) {
        this.hasDeparted = hasDeparted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLatemin() {
        return latemin;
    }

    public void setLatemin(int latemin) {
        this.latemin = latemin;
    }

    public String getActualDep() {
        return actualDep;
    }

    public void setActualDep(String actualDep) {
        this.actualDep = actualDep;
    }

    public boolean isHasArrived() {
        return hasArrived;
    }

    public void setHasArrived(boolean hasArrived) {
        this.hasArrived = hasArrived;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheduleArrivalDate() {
        return scheduleArrivalDate;
    }

    public void setScheduleArrivalDate(String scheduleArrivalDate) {
        this.scheduleArrivalDate = scheduleArrivalDate;
    }

    public String getScheduleArrival() {
        return scheduleArrival;
    }

    public void setScheduleArrival(String scheduleArrival) {
        this.scheduleArrival = scheduleArrival;
    }

    public String getActualArrival() {
        return actualArrival;
    }

    public void setActualArrival(String actualArrival) {
        this.actualArrival = actualArrival;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getActualArrivalDate() {
        return actualArrivalDate;
    }

    public void setActualArrivalDate(String actualArrivalDate) {
        this.actualArrivalDate = actualArrivalDate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the Station is rendered through its own
        // toString; a null string prints as 'null', quotes included.
        return "CurrentStation{" +
                "scheduleDep='" + scheduleDep + '\'' +
                ", station=" + station +
                ", hasDeparted=" + hasDeparted +
                ", status='" + status + '\'' +
                ", latemin=" + latemin +
                ", actualDep='" + actualDep + '\'' +
                ", hasArrived=" + hasArrived +
                ", day=" + day +
                ", scheduleArrivalDate='" + scheduleArrivalDate + '\'' +
                ", scheduleArrival='" + scheduleArrival + '\'' +
                ", actualArrival='" + actualArrival + '\'' +
                ", distance=" + distance +
                ", actualArrivalDate='" + actualArrivalDate + '\'' +
                ", number=" + number +
                '}';
    }
}
