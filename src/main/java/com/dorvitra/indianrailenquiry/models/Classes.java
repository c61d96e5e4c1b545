package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped travel class of a train, such as code "SL", with an available flag that is
 * "Y" when the train carries it.
 */
public class Classes {
    @SerializedName("code")
    String code;
    @SerializedName("name")
    String name;
    @SerializedName("available")
    String available;

    public String getClassCode() {
        return code;
    }

    public String getClassName() {
        return name;
    }

    public String getAvailable() {
        return available;
    }
}
