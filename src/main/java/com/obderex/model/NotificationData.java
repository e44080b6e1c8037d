/*
 * Gson fills one notification's id, title, description, url and created timestamp; the getters
 * return them unchanged.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of notifications_list; created is "yyyy-MM-dd HH:mm:ss".
 */
public class NotificationData {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("created")
    private String created;

    /**
     * Zero when the JSON has no id, as an int field cannot be null.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Still the raw string; nothing here parses or reformats the date.
     */
    public String getCreated() {
        return created;
    }
}
