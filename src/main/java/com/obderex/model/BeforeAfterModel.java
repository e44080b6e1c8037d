package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gallery item of before_and_after; before_image is a URL, cat_name its category's name.
 */
public class BeforeAfterModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("before_image")
    private String before_image;

    @Expose
    @SerializedName("cat_name")
    private String cat_name;

    public int getId() {
        return id;
    }

    public String getBefore_image() {
        return before_image;
    }

    public String getCat_name() {
        return cat_name;
    }
}
