package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of appointment_inner_data; "data" holds the country and consultation_type lists.
 */
public class ResponseAppointment {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private AppoimentModel data;

    public boolean isSuccess() {
        return success;
    }

    public AppoimentModel getAppoimentModel() {
        return data;
    }
}
