/*
 * Holds a route reply: Gson reads the route array into RouteModel stops and the train key into a
 * TrainDetail.
 */
package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainRoute {
    /**
     * Nothing sorts or checks the stops, so their order is whatever the reply sent.
     */
    @SerializedName("route")
    List<RouteModel> route;

    @SerializedName("train")
    TrainDetail train;

    public List<RouteModel> getRoute() {
        return route;
    }

    public void setRoute(List<RouteModel> route) {
        this.route = route;
    }

    public TrainDetail getTrain() {
        return train;
    }

    public void setTrain(TrainDetail train) {
        this.train = train;
    }

    @Override
    public String toString() {
        return "TrainRoute{" +
                "route=" + route +
                ", train=" + train +
                '}';
    }
}
