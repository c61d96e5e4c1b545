/*
 * Carries one route stop between code that fills it through setters and code that reads it back
 * through getters. With no constructor, every field is null until its setter runs.
 */
package com.dorvitra.indianrailenquiry.models;

/**
 * One saved stop of a train route, as held in the route table. Every value is text,
 * including position, distance and coordinates. Not parsed from JSON.
 */
public class TrainRouteSaveModel {
    String trainNumber;
    String trainName;
    String scheduleArrival;
    String scheduleDeparture;
    String halt;
    String day;
    String stationName;
    String stationCode;
    /**
     * Coordinates kept as text must be parsed back for a map. Double.parseDouble throws
     * NumberFormatException on empty text and NullPointerException on null, so a stop saved
     * without coordinates needs a check first.
     */
    String latitude;
    String longitude;
    /**
     * Sorting stops by this text compares characters, not numbers: "10" sorts before "2". Parse it
     * with Integer.parseInt before ordering by position.
     */
    String stationPosition;
    /**
     * Distance is text too, so sums or comparisons need the same parsing.
     */
    String distance;

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getScheduleArrival() {
        return scheduleArrival;
    }

    public void setScheduleArrival(String scheduleArrival) {
        this.scheduleArrival = scheduleArrival;
    }

    public String getScheduleDeparture() {
        return scheduleDeparture;
    }

    public void setScheduleDeparture(String scheduleDeparture) {
        this.scheduleDeparture = scheduleDeparture;
    }

    public String getHalt() {
        return halt;
    }

    public void setHalt(String halt) {
        this.halt = halt;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStationPosition() {
        return stationPosition;
    }

    public void setStationPosition(String stationPosition) {
        this.stationPosition = stationPosition;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
