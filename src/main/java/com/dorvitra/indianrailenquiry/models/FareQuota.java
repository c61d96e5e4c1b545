package com.dorvitra.indianrailenquiry.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped quota of a fare response.
 */
public class FareQuota {
    @SerializedName("code")
    String code;
    @SerializedName("name")
    String name;
}
