/*
 * Three strings of one offer, title, subtitle and image URL, each null if its key is absent.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer row; image is a URL.
 */
public class ResponseOffersData {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("sub_title")
    private String sub_title;

    @Expose
    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    /**
     * The URL string as sent, with no host prefix added.
     */
    public String getImage() {
        return image;
    }
}
