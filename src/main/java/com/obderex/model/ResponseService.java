/*
 * Gson maps the services reply into a success flag and an ArrayList of ResponseServiceData.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_services.
 */
public class ResponseService {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private ArrayList<ResponseServiceData> data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null when "data" is missing; empty when it is [].
     */
    public ArrayList<ResponseServiceData> getResponseServiceData() {
        return data;
    }
}
