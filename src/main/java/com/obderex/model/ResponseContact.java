/*
 * Wraps a success flag and one ContactArrayModel read from "data".
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of contact_data_from_backend: the numbers of the call-us popup.
 */
public class ResponseContact {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private ContactArrayModel data;

    /**
     * False unless the reply carries "success": true.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Null when "data" is absent.
     */
    public ContactArrayModel getContactArrayModel() {
        return data;
    }
}
