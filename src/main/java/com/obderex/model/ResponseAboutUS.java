/*
 * Wraps the about_us reply: a success flag and an AboutUsModel under the "data" key.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of about_us.
 */
public class ResponseAboutUS {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private AboutUsModel data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null if "data" is absent.
     */
    public AboutUsModel getAboutUsModel() {
        return data;
    }
}
