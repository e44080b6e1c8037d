/*
 * Holds the success flag and the single LiveLocationModel object under "data", not a list.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of live_locations.
 */
public class ResponseLiveLocation {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private LiveLocationModel data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null when the reply lacks "data".
     */
    public LiveLocationModel getLiveLocationModel() {
        return data;
    }
}
