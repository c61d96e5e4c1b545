/*
 * Holds one train entry of a reschedule reply: number and name strings, a time difference, a new
 * time and date, and from and to stations as nested objects. Gson fills it through
 * @SerializedName, and several Java names differ from their keys, so finding where a key goes
 * means reading the annotations. Every value stays as the string or object the reply gave. Nothing
 * here computes the time difference or formats the date.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

public class RescheduleTrainInfo {
    @SerializedName("number")
    String number;

    /**
     * The JSON key name becomes trainName. Likewise rescheduled_time and rescheduled_date become
     * rescheduleTime and rescheduleDate, without the d.
     */
    @SerializedName("name")
    String trainName;

    /**
     * timeDiff is a String, so any sign or unit text in the reply is kept as is. No arithmetic can
     * be done on it without parsing it first.
     */
    @SerializedName("time_diff")
    String timeDiff;

    @SerializedName("rescheduled_time")
    String rescheduleTime;

    @SerializedName("rescheduled_date")
    String rescheduleDate;

    /**
     * Uses the same FromStation and ToStation types as PnrStatus, so a change to those types
     * affects both replies.
     */
    @SerializedName("from_station")
    FromStation fromStation;

    @SerializedName("to_station")
    ToStation toStation;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
    }

    public String getRescheduleTime() {
        return rescheduleTime;
    }

    public void setRescheduleTime(String rescheduleTime) {
        this.rescheduleTime = rescheduleTime;
    }

    public String getRescheduleDate() {
        return rescheduleDate;
    }

    public void setRescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
    }

    public FromStation getFromStation() {
        return fromStation;
    }

    public void setFromStation(FromStation fromStation) {
        this.fromStation = fromStation;
    }

    public ToStation getToStation() {
        return toStation;
    }

    public void setToStation(ToStation toStation) {
        this.toStation = toStation;
    }

    @Override
    public String toString() {
        return "RescheduleTrainInfo{" +
                "number='" + number + '\'' +
                ", trainName='" + trainName + '\'' +
                ", timeDiff='" + timeDiff + '\'' +
                ", rescheduleTime='" + rescheduleTime + '\'' +
                ", rescheduleDate='" + rescheduleDate + '\'' +
                ", fromStation=" + fromStation +
                ", toStation=" + toStation +
                '}';
    }
}
