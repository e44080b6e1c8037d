/*
 * Holds the category list of get_categories, reusing ResponseBlogData for each {id, name} pair.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_categories: the before/after categories, each {"id","name"}.
 */
public class ResponseBeforeAfterCategorie {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private ArrayList<ResponseBlogData> data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * The list Gson built, returned as is; null if "data" is missing.
     */
    public ArrayList<ResponseBlogData> getResponseBlogData() {
        return data;
    }
}
