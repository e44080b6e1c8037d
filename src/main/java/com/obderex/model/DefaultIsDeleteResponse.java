/*
 * Holds the reply of the device-token update; Gson leaves fields whose keys are absent at their
 * defaults.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of update_device_token: {"success":bool,"is_deleted":bool,"message":str}.
 */
public class DefaultIsDeleteResponse {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("is_deleted")
    private boolean is_deleted;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * False when the key is missing, so only an explicit true reads as deleted.
     */
    public boolean isIs_deleted() {
        return is_deleted;
    }
}
