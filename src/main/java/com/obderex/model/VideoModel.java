/*
 * Gson fills video_links from the reply's array of that name; the getter returns the list itself,
 * or null when the key is absent.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "data" of video_tips and tvShows.
 */
public class VideoModel {

    @Expose
    @SerializedName("video_links")
    private ArrayList<YoutubeUrl> video_links;

    public ArrayList<YoutubeUrl> getVideo_links() {
        return video_links;
    }
}
