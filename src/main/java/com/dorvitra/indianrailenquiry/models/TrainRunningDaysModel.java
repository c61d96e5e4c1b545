package com.dorvitra.indianrailenquiry.models;

/**
 * One saved run day of a train, as held in the running days table. Not parsed from JSON.
 */
public class TrainRunningDaysModel {
    String dayCode;
    String trainNumber;

    public String getDayCode() {
        return dayCode;
    }

    public void setDayCode(String dayCode) {
        this.dayCode = dayCode;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }
}
