/*
 * Holds three strings that pair a train class name and code with a train number. It carries no
 * Gson annotations, so any JSON mapping would use the field names as keys. Nothing here checks
 * that the three values belong together.
 */
package com.dorvitra.indianrailenquiry.models;

public class TrainRouteClassModel {
    String trainClassName;
    String trainClassCode;
    String trainNumber;

    public String getTrainClassName() {
        return trainClassName;
    }

    public void setTrainClassName(String trainClassName) {
        this.trainClassName = trainClassName;
    }

    public String getTrainClassCode() {
        return trainClassCode;
    }

    public void setTrainClassCode(String trainClassCode) {
        this.trainClassCode = trainClassCode;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    @Override
    public String toString() {
        // Unset fields print as 'null' in quotes: TrainRouteClassModel{trainClassName='null',
        // trainClassCode='null', trainNumber='null'}.
        return "TrainRouteClassModel{" +
                "trainClassName='" + trainClassName + '\'' +
                ", trainClassCode='" + trainClassCode + '\'' +
                ", trainNumber='" + trainNumber + '\'' +
                '}';
    }
}
