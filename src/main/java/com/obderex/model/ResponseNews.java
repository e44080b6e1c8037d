package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of get_news. "data" stays null when the key is absent.
 */
public class ResponseNews {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private ArrayList<ResponseNewsData> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ResponseNewsData> getResponseNewsData() {
        return data;
    }
}
