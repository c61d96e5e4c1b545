/*
 * Holds one JSON response listing cancelled trains, with Gson filling each field from the key
 * named in its SerializedName annotation.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelledTrains {
    /**
     * Keys missing from the JSON leave the ints at 0 and the list null, so callers must null-check
     * the list before iterating.
     */
    @SerializedName("response_code")
    int responseCode;
    @SerializedName("last_updated")
    int lastUpdated;
    @SerializedName("trains")
    List<CancelledTrainDetails> cancelledTrainDetailsList;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(int lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public List<CancelledTrainDetails> getCancelledTrainDetailsList() {
        return cancelledTrainDetailsList;
    }

    public void setCancelledTrainDetailsList(List<CancelledTrainDetails> cancelledTrainDetailsList) {
        this.cancelledTrainDetailsList = cancelledTrainDetailsList;
    }

    @Override
    public String toString() {
        // Nested entries appear through the list's own toString; a null list prints as null.
        return "CancelledTrains{" +
                "responseCode=" + responseCode +
                ", lastUpdated=" + lastUpdated +
                ", cancelledTrainDetailsList=" + cancelledTrainDetailsList +
                '}';
    }
}
