/*
 * Groups seven lists in one holder, one for each reply type. It has no Gson annotations, so any
 * Gson mapping would use the Java field names themselves as keys. Each setter stores the list
 * reference it is given and each getter returns that same reference, so a caller that edits a
 * returned list changes what this object holds. Every list is null until its setter runs.
 */
package com.dorvitra.indianrailenquiry.models;

import java.util.List;

public class MasterResponseData {
    /**
     * The fields are package-private, so code in the same package can read or replace them without
     * going through the setters.
     */
    List<LiveStatusResponse> liveStatusList;
    List<TrainRoute> trainRouteList;
    List<SeatAvailability> seatAvailabilityList;
    List<TrainNaNum> trainNaNumList;
    List<TrainBetweenStation> trainBetweenStationList;
    List<TrainFareEnquiry> trainFareEnquiryList;
    /**
     * The name carries the extra es, so its accessors are getPnrStatusesList and
     * setPnrStatusesList.
     */
    List<PnrStatus> pnrStatusesList;

    public List<LiveStatusResponse> getLiveStatusList() {
        return liveStatusList;
    }

    public void setLiveStatusList(List<LiveStatusResponse> liveStatusList) {
        this.liveStatusList = liveStatusList;
    }

    public List<TrainRoute> getTrainRouteList() {
        return trainRouteList;
    }

    public void setTrainRouteList(List<TrainRoute> trainRouteList) {
        this.trainRouteList = trainRouteList;
    }

    public List<SeatAvailability> getSeatAvailabilityList() {
        return seatAvailabilityList;
    }

    public void setSeatAvailabilityList(List<SeatAvailability> seatAvailabilityList) {
        this.seatAvailabilityList = seatAvailabilityList;
    }

    public List<TrainNaNum> getTrainNaNumList() {
        return trainNaNumList;
    }

    public void setTrainNaNumList(List<TrainNaNum> trainNaNumList) {
        this.trainNaNumList = trainNaNumList;
    }

    public List<TrainBetweenStation> getTrainBetweenStationList() {
        return trainBetweenStationList;
    }

    public void setTrainBetweenStationList(List<TrainBetweenStation> trainBetweenStationList) {
        this.trainBetweenStationList = trainBetweenStationList;
    }

    public List<TrainFareEnquiry> getTrainFareEnquiryList() {
        return trainFareEnquiryList;
    }

    public void setTrainFareEnquiryList(List<TrainFareEnquiry> trainFareEnquiryList) {
        this.trainFareEnquiryList = trainFareEnquiryList;
    }

    public List<PnrStatus> getPnrStatusesList() {
        return pnrStatusesList;
    }

    public void setPnrStatusesList(List<PnrStatus> pnrStatusesList) {
        this.pnrStatusesList = pnrStatusesList;
    }

    @Override
    public String toString() {
        // Delegates to each list's own toString, which prints the elements in order. An unset list
        // shows as null and an empty one as [].
        return "MasterResponseData{" +
                "liveStatusList=" + liveStatusList +
                ", trainRouteList=" + trainRouteList +
                ", seatAvailabilityList=" + seatAvailabilityList +
                ", trainNaNumList=" + trainNaNumList +
                ", trainBetweenStationList=" + trainBetweenStationList +
                ", trainFareEnquiryList=" + trainFareEnquiryList +
                ", pnrStatusesList=" + pnrStatusesList +
                '}';
    }
}
