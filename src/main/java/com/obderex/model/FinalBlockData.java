package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A blog post row for BlogListAdapter: date is "yyyy-MM-dd HH:mm:ss", excerpt is HTML.
 */
public class FinalBlockData {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("excerpt")
    private String excerpt;

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getExcerpt() {
        return excerpt;
    }
}
