/*
 * Holds a train's number and name strings plus two lists, days and classes, which Gson reads into
 * DaysTrainRun and Classes entries. The same type is nested under TrainNameNumber and listed in
 * MasterResponseData.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainNaNum {
    @SerializedName("number")
    String number;

    @SerializedName("name")
    String name;

    /**
     * Both lists keep the reply's order and stay null when their keys are missing.
     */
    @SerializedName("days")
    List<DaysTrainRun> daysTrainRunList;

    @SerializedName("classes")
    List<Classes> trainClassList;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DaysTrainRun> getDaysTrainRunList() {
        return daysTrainRunList;
    }

    public void setDaysTrainRunList(List<DaysTrainRun> daysTrainRunList) {
        this.daysTrainRunList = daysTrainRunList;
    }

    public List<Classes> getTrainClassList() {
        return trainClassList;
    }

    public void setTrainClassList(List<Classes> trainClassList) {
        this.trainClassList = trainClassList;
    }

    @Override
    public String toString() {
        return "TrainNaNum{" +
                "number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", daysTrainRunList=" + daysTrainRunList +
                ", trainClassList=" + trainClassList +
                '}';
    }
}
