package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of user_login, user_signup, get_user_data, edit_profile and social_login; "data" is the
 * user that StorageUtil keeps.
 */
public class ResponseUserLogin {

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private ModelUser data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ModelUser getUsreInfo() {
        return data;
    }
}
