/*
 * Holds app-wide settings that Gson parses from JSON: a success flag, whether an update is
 * required, the app version, a deal_url string and an active flag. Only exists can be changed
 * after parsing.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelGeneralSetting {

    @SerializedName("success")
    private boolean success;

    /**
     * The field initializers act as defaults when a key is absent, because Gson builds this class
     * through its implicit no-arg constructor, which runs them.
     */
    @SerializedName("isUpdateRequired")
    private boolean force_status = false;


    @SerializedName("app_version")
    private String app_version;


    @SerializedName("deal_url")
    private String deal_url = "";

    @Expose
    @SerializedName("active")
    private boolean exists = true;


    public boolean isSuccess() {
        return success;
    }

    public boolean isForce_status() {
        return force_status;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDeal_url() {
        return deal_url;
    }


    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

}
