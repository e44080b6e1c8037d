/*
 * Four strings read from the "data" of live_locations and filled by Gson; any key the JSON lacks
 * leaves its getter returning null.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" of live_locations; admin_image is a URL.
 */
public class LiveLocationModel {

    @Expose
    @SerializedName("clinic_name")
    private String clinic_name;

    @Expose
    @SerializedName("city_name")
    private String city_name;

    @Expose
    @SerializedName("country_name")
    private String country_name;

    @Expose
    @SerializedName("admin_image")
    private String admin_image;

    public String getClinic_name() {
        return clinic_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    /**
     * Returned as sent; no URL check or prefix is applied here.
     */
    public String getAdmin_image() {
        return admin_image;
    }
}
