package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, the "data" of ResponseUserLogin. StorageUtil keeps it as Gson JSON, so it
 * stays a plain class with a default constructor. login_type is "email", "facebook" or "google";
 * country_name is the upper-case ISO code (e.g. "IN"), country_code the dial prefix (e.g. "+91").
 */
public class ModelUser {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("first_name")
    private String first_name;

    @Expose
    @SerializedName("last_name")
    private String last_name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("login_type")
    private String login_type;

    @Expose
    @SerializedName("country_name")
    private String country_name;

    @Expose
    @SerializedName("country_code")
    private String country_code;

    public int getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getCountry_name() {
        return country_name;
    }
}
