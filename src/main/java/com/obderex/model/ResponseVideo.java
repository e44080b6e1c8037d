/*
 * Holds a JSON reply as Gson maps it: the success flag and the data object, which getVideoModel
 * returns as it is.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of video_tips and tvShows.
 */
public class ResponseVideo {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private VideoModel data;

    public boolean isSuccess() {
        return success;
    }

    public VideoModel getVideoModel() {
        return data;
    }
}
