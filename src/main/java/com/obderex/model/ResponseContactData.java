/*
 * Four strings of one get_contact entry, mapped by Gson from JSON keys of the same names.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One clinic address of get_contact; flag is an image URL.
 */
public class ResponseContactData {

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("whatsapp")
    private String whatsapp;

    @Expose
    @SerializedName("flag")
    private String flag;

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The whatsapp value is returned exactly as sent; nothing here formats it.
     */
    public String getWhatsapp() {
        return whatsapp;
    }

    /**
     * A URL string, not a loaded image.
     */
    public String getFlag() {
        return flag;
    }
}
