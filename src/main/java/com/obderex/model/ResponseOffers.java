/*
 * Gson maps the offers reply into a success flag and an ArrayList of ResponseOffersData.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_offers.
 */
public class ResponseOffers {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private ArrayList<ResponseOffersData> data;

    /**
     * Defaults to false when the key is absent.
     */
    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ResponseOffersData> getResponseOfferData() {
        return data;
    }
}
