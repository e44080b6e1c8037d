package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of notifications_list. The caller reads only "data"; a null or empty list shows the
 * not-found view.
 */
public class ResponseNotificationList {

    @Expose
    @SerializedName("data")
    private ArrayList<NotificationData> data;

    public ArrayList<NotificationData> getResponcenotificationdat() {
        return data;
    }
}
