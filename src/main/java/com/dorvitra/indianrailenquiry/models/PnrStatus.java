/*
 * Holds one PNR reply as Gson reads it: a response code, the pnr and doj strings, a chart flag, a
 * passenger count, nested station, date, train and class objects, and a list of Passengers. Each
 * @SerializedName links a JSON key to a field, so a renamed field keeps working but a changed
 * annotation value breaks the mapping. Nested objects and the list stay null when their keys are
 * absent, and primitives fall back to 0 or false. No method validates or combines fields.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PnrStatus {
    /**
     * response_code and chart_prepared keep their underscores in the Java names. Their accessors
     * are therefore getResponse_code, setResponse_code, isChart_prepared and setChart_prepared.
     */
    @SerializedName("response_code")
    int response_code;

    @SerializedName("pnr")
    String pnr;

    @SerializedName("doj")
    String doj;

    @SerializedName("chart_prepared")
    boolean chart_prepared;

    /**
     * totalPassengers comes from its own key and is never derived from passengersList. If the
     * reply lists two passengers but gives a different total, both values are kept as sent.
     */
    @SerializedName("total_passengers")
    int totalPassengers;

    @SerializedName("train_start_date")
    TrainStartDate trainStartDate;

    /**
     * FromStation, BoardingPoint, ToStation and ReservationUpto are four separate types, so each
     * of these keys can have its own shape.
     */
    @SerializedName("from_station")
    FromStation fromStation;

    @SerializedName("boarding_point")
    BoardingPoint boardingPoint;

    @SerializedName("to_station")
    ToStation toStation;

    @SerializedName("reservation_upto")
    ReservationUpto reservationUpto;

    /**
     * The Java name passengersList differs from the JSON key passengers, and only the annotation
     * links them.
     */
    @SerializedName("passengers")
    List<Passengers> passengersList;

    /**
     * The train key maps to a PnrTrainClass object.
     */
    @SerializedName("train")
    PnrTrainClass pnrTrainClass;

    @SerializedName("journey_class")
    JourneyClass journeyClass;

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public int getTotalPassengers() {
        return totalPassengers;
    }

    public void setTotalPassengers(int totalPassengers) {
        this.totalPassengers = totalPassengers;
    }

    public TrainStartDate getTrainStartDate() {
        return trainStartDate;
    }

    public void setTrainStartDate(TrainStartDate trainStartDate) {
        this.trainStartDate = trainStartDate;
    }

    public FromStation getFromStation() {
        return fromStation;
    }

    public void setFromStation(FromStation fromStation) {
        this.fromStation = fromStation;
    }

    public BoardingPoint getBoardingPoint() {
        return boardingPoint;
    }

    public void setBoardingPoint(BoardingPoint boardingPoint) {
        this.boardingPoint = boardingPoint;
    }

    public ToStation getToStation() {
        return toStation;
    }

    public void setToStation(ToStation toStation) {
        this.toStation = toStation;
    }

    public ReservationUpto getReservationUpto() {
        return reservationUpto;
    }

    public void setReservationUpto(ReservationUpto reservationUpto) {
        this.reservationUpto = reservationUpto;
    }

    public List<Passengers> getPassengersList() {
        return passengersList;
    }

    public void setPassengersList(List<Passengers> passengersList) {
        this.passengersList = passengersList;
    }

    public int getResponse_code() {
        return response_code;
    }

    public void setResponse_code(int response_code) {
        this.response_code = response_code;
    }

    public PnrTrainClass getPnrTrainClass() {
        return pnrTrainClass;
    }

    public void setPnrTrainClass(PnrTrainClass pnrTrainClass) {
        this.pnrTrainClass = pnrTrainClass;
    }

    public JourneyClass getJourneyClass() {
        return journeyClass;
    }

    public void setJourneyClass(JourneyClass journeyClass) {
        this.journeyClass = journeyClass;
    }

    public boolean isChart_prepared() {
        return chart_prepared;
    }

    public void setChart_prepared(boolean chart_prepared) {
        this.chart_prepared = chart_prepared;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. A type without one shows Java's default
        // class-name-and-hash form.
        return "PnrStatus{" +
                "response_code=" + response_code +
                ", pnr='" + pnr + '\'' +
                ", doj='" + doj + '\'' +
                ", chart_prepared=" + chart_prepared +
                ", totalPassengers=" + totalPassengers +
                ", trainStartDate=" + trainStartDate +
                ", fromStation=" + fromStation +
                ", boardingPoint=" + boardingPoint +
                ", toStation=" + toStation +
                ", reservationUpto=" + reservationUpto +
                ", passengersList=" + passengersList +
                ", pnrTrainClass=" + pnrTrainClass +
                ", journeyClass=" + journeyClass +
                '}';
    }
}
