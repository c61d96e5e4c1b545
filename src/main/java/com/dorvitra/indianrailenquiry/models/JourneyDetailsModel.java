/*
 * Holds one journey's ticket and passenger details as plain strings; it has no serialization
 * annotations, so callers fill it through the setters and read it back through the getters.
 */
package com.dorvitra.indianrailenquiry.models;

public class JourneyDetailsModel {

    /**
     * Every field is a String left null until set; nothing is parsed or checked, so values are
     * stored exactly as given.
     */
    String pnr;
    String trainNumber;
    String doj;
    String coachClass;
    /**
     * Source and destination share one string, so how the two are separated depends on whoever
     * sets it.
     */
    String sourceDestination;
    String departTime;
    String ticketName;
    /**
     * Unlike the double in FareEnquiryModel, this fare is text and must be parsed before any
     * arithmetic.
     */
    String fare;
    /**
     * Coach and seat number are kept apart from coachClass, and each object holds a single coach
     * and seat pair.
     */
    String passengerCoach;
    String passengerSeatNumber;

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public String getCoachClass() {
        return coachClass;
    }

    public void setCoachClass(String coachClass) {
        this.coachClass = coachClass;
    }

    public String getSourceDestination() {
        return sourceDestination;
    }

    public void setSourceDestination(String sourceDestination) {
        this.sourceDestination = sourceDestination;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getPassengerCoach() {
        return passengerCoach;
    }

    public void setPassengerCoach(String passengerCoach) {
        this.passengerCoach = passengerCoach;
    }

    public String getPassengerSeatNumber() {
        return passengerSeatNumber;
    }

    public void setPassengerSeatNumber(String passengerSeatNumber) {
        this.passengerSeatNumber = passengerSeatNumber;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a trainNumber of 12345 prints as
        // trainNumber='12345' and an unset field prints as 'null'.
        return "JourneyDetailsModel{" +
                "pnr='" + pnr + '\'' +
                ", trainNumber='" + trainNumber + '\'' +
                ", doj='" + doj + '\'' +
                ", coachClass='" + coachClass + '\'' +
                ", sourceDestination='" + sourceDestination + '\'' +
                ", departTime='" + departTime + '\'' +
                ", ticketName='" + ticketName + '\'' +
                ", fare='" + fare + '\'' +
                ", passengerCoach='" + passengerCoach + '\'' +
                ", passengerSeatNumber='" + passengerSeatNumber + '\'' +
                '}';
    }
}
