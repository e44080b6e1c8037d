/*
 * Gson turns the get_contact reply into a success flag and an ArrayList of ResponseContactData.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_contact: the clinic addresses.
 */
public class ResponseContacts {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private ArrayList<ResponseContactData> data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null if "data" is missing; empty if the server sends [].
     */
    public ArrayList<ResponseContactData> getResponsecontactData() {
        return data;
    }
}
