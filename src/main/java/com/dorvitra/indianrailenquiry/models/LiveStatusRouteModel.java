/*
 * Holds one entry of a route reply as Gson fills it: a status string, departure and arrival flags,
 * day, distance and late-minute counts, several time and date strings, and a nested To station
 * object. Each @SerializedName ties a JSON key to its field whatever the Java name is, so renaming
 * a field is harmless but changing an annotation value breaks the mapping. Values are kept exactly
 * as parsed, and no method here parses, compares or checks them. toString prints every field for
 * logging.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

public class LiveStatusRouteModel {
    @SerializedName("status")
    String status;

    @SerializedName("has_departed")
    boolean hasDeparted;

    @SerializedName("has_arrived")
    boolean hasArrived;

    /**
     * day, distance and lateMinutes are ints, so a value Gson cannot read as an integer makes
     * parsing fail. An absent key leaves 0, which looks the same as a real zero.
     */
    @SerializedName("day")
    int day;

    @SerializedName("actarr")
    String actArrival;

    @SerializedName("schdep")
    String schDeparture;

    @SerializedName("distance")
    int distance;

    /**
     * The dates are separate strings from the times in actArrival and schArrival, and nothing
     * joins them, so a caller must pair each time with its date.
     */
    @SerializedName("scharr_date")
    String schArrivalDate;

    public String getActArrivalDate() {
        return actArrivalDate;
    }

    public void setActArrivalDate(String actArrivalDate) {
        this.actArrivalDate = actArrivalDate;
    }

    /**
     * This field is declared after its accessors. Java allows that, and Gson binds it by its
     * annotation, so its position changes nothing.
     */
    @SerializedName("actarr_date")
    String actArrivalDate;

    public String getSchArrivalDate() {
        return schArrivalDate;
    }

    public void setSchArrivalDate(String schArrivalDate) {
        this.schArrivalDate = schArrivalDate;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @SerializedName("latemin")
    int lateMinutes;

    /**
     * Gson builds this To object from the JSON object under station, and leaves it null when the
     * key is missing.
     */
    @SerializedName("station")
    To stationDetails;

    @SerializedName("actdep")
    String actDeparture;

    @SerializedName("scharr")
    String schArrival;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The boolean getters use the is prefix, giving isHasDeparted and isHasArrived. An absent key
     * leaves false, the same as an explicit false.
     */
    public boolean isHasDeparted() {
        return hasDeparted;
    }

    public void setHasDeparted(boolean hasDeparted) {
        this.hasDeparted = hasDeparted;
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

    public String getSchArrival() {
        return schArrival;
    }

    public void setSchArrival(String schArrival) {
        this.schArrival = schArrival;
    }

    public String getActArrival() {
        return actArrival;
    }

    public void setActArrival(String actArrival) {
        this.actArrival = actArrival;
    }

    public String getActDeparture() {
        return actDeparture;
    }

    public void setActDeparture(String actDeparture) {
        this.actDeparture = actDeparture;
    }

    public String getSchDeparture() {
        return schDeparture;
    }

    public void setSchDeparture(String schDeparture) {
        this.schDeparture = schDeparture;
    }

    public To getStationDetails() {
        return stationDetails;
    }

    public void setStationDetails(To stationDetails) {
        this.stationDetails = stationDetails;
    }

    public int getLateMinutes() {
        return lateMinutes;
    }

    public void setLateMinutes(int lateMinutes) {
        this.lateMinutes = lateMinutes;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order that differs from declaration order. String fields are
        // wrapped in single quotes, so an unset status prints as status='null' while unset ints
        // print as 0.
        return "LiveStatusRouteModel{" +
                "status='" + status + '\'' +
                ", hasDeparted=" + hasDeparted +
                ", hasArrived=" + hasArrived +
                ", day=" + day +
                ", schArrival='" + schArrival + '\'' +
                ", actArrival='" + actArrival + '\'' +
                ", actDeparture='" + actDeparture + '\'' +
                ", schDeparture='" + schDeparture + '\'' +
                ", stationDetails=" + stationDetails +
                ", lateMinutes=" + lateMinutes +
                ", distance=" + distance +
                ", schArrivalDate='" + schArrivalDate + '\'' +
                ", actArrivalDate='" + actArrivalDate + '\'' +
                '}';
    }
}
