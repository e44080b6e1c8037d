/*
 * Shared result shape for simple actions, filled by Gson from the JSON reply.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of forget_password, change_password, logout, contact_us and delete_notification:
 * {"success":bool,"message":str}.
 */
public class DefaultResponse {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A reply without "success" reads as failure, since the field defaults to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
