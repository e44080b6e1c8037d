/*
 * Gson maps the booking reply into a success flag, a message and the AppoimentUser from "data".
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of add_appointments; "data" is the booked appointment.
 */
public class ResponseAddAppointment {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private AppoimentUser data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Named after its type rather than the "data" key; null when that key is absent.
     */
    public AppoimentUser getAppoimentUser() {
        return data;
    }
}
