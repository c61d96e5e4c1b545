package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped station: name, code and map position. Missing coordinates stay 0.0, so a
 * station at 0,0 cannot be told apart from one sent without lat and lng.
 */
public class Station {
    @SerializedName("name")
    String name;
    @SerializedName("code")
    String code;
    @SerializedName("lat")
    double lat;
    @SerializedName("lng")
    double lng;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
