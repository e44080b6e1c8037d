/*
 * Pairs a service name with an array of sub-service names, both filled by Gson; this class is not
 * Parcelable.
 */
package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseServiceData {

    @SerializedName("service_name")
    private String service_name;

    @Expose
    @SerializedName("sub_service")
    private String []sub_service;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String[] getSub_service() {
        return sub_service;
    }

    public void setSub_service(String[] sub_service) {
        this.sub_service = sub_service;
    }
}
