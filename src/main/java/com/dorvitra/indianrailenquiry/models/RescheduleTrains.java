/*
 * Wraps a reschedule reply: Gson puts the response_code key into responseCode and the trains array
 * into a list of RescheduleTrainInfo entries.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RescheduleTrains {
    @SerializedName("response_code")
    int responseCode;

    /**
     * The list is null when trains is missing and empty when the array is empty, so callers must
     * handle both cases.
     */
    @SerializedName("trains")
    List<RescheduleTrainInfo> rescheduleTrainInfoList;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public List<RescheduleTrainInfo> getRescheduleTrainInfoList() {
        return rescheduleTrainInfoList;
    }

    public void setRescheduleTrainInfoList(List<RescheduleTrainInfo> rescheduleTrainInfoList) {
        this.rescheduleTrainInfoList = rescheduleTrainInfoList;
    }

    @Override
    public String toString() {
        // With nothing set it prints RescheduleTrains{responseCode=0,
        // rescheduleTrainInfoList=null}.
        return "RescheduleTrains{" +
                "responseCode=" + responseCode +
                ", rescheduleTrainInfoList=" + rescheduleTrainInfoList +
                '}';
    }
}
