package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of before_and_after: one page of gallery items (an empty list past the last page).
 */
public class ResponseBeforeAfter {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private ArrayList<BeforeAfterModel> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<BeforeAfterModel> getBeforeAfterModels() {
        return data;
    }
}
