/*
 * Gson fills the date, title and description of one news item; the getters return them unchanged.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news row; date is "yyyy-MM-dd HH:mm:ss".
 */
public class ResponseNewsData {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * A string, not a parsed date; no parsing happens here.
     */
    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
