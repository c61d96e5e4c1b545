/*
 * Wraps a reply whose train key holds one TrainNaNum. It has no toString, so printing it shows
 * Java's default class-name-and-hash form.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

public class TrainNameNumber {
    @SerializedName("train")
    TrainNaNum trainNaNum;

    public TrainNaNum getTrainNaNum() {
        return trainNaNum;
    }

    public void setTrainNaNum(TrainNaNum trainNaNum) {
        this.trainNaNum = trainNaNum;
    }
}
