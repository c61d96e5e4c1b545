/*
 * Carries one fare lookup result parsed by Gson, combining nested objects for the quota, the two
 * stations, the train and the journey class with the response code and the fare.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

public class FareEnquiryModel {

    @SerializedName("quota")
    FareQuota quota;
    @SerializedName("to_station")
    To toStation;
    @SerializedName("from_station")
    From fromStation;
    /**
     * If the JSON lacks response_code or fare, these stay at 0 and 0.0, which look like real
     * values, while the nested objects stay null.
     */
    @SerializedName("response_code")
    int responseCode;
    /**
     * The fare is a double, so decimal amounts are binary approximations: 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("fare")
    double fare;
    @SerializedName("train")
    TrainDetail trainDetail;
    @SerializedName("journey_class")
    JourneyClass journeyClass;

    public FareQuota getQuota() {
        return quota;
    }

    public void setQuota(FareQuota quota) {
        this.quota = quota;
    }

    public To getToStation() {
        return toStation;
    }

    public void setToStation(To toStation) {
        this.toStation = toStation;
    }

    public From getFromStation() {
        return fromStation;
    }

    public void setFromStation(From fromStation) {
        this.fromStation = fromStation;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public TrainDetail getTrainDetail() {
        return trainDetail;
    }

    public void setTrainDetail(TrainDetail trainDetail) {
        this.trainDetail = trainDetail;
    }

    public JourneyClass getJourneyClass() {
        return journeyClass;
    }

    public void setJourneyClass(JourneyClass journeyClass) {
        this.journeyClass = journeyClass;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and the fare prints as Java's double
        // text, for example 450.0 for a whole amount.
        return "FareEnquiryModel{" +
                "quota=" + quota +
                ", toStation=" + toStation +
                ", fromStation=" + fromStation +
                ", responseCode=" + responseCode +
                ", fare=" + fare +
                ", trainDetail=" + trainDetail +
                ", journeyClass=" + journeyClass +
                '}';
    }
}
