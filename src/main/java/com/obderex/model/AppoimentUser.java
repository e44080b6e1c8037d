/*
 * Represents one appointment record as Gson maps it from JSON. It has three int fields (id,
 * country_id and consultation_type) and six strings for first and last name, email, created,
 * appointment_detail and phone. The record is passed between Android components as a Parcelable,
 * and writeToParcel and the protected Parcel constructor follow one fixed layout: the three ints
 * first, then the strings. Every field has a getter and a setter, so the object can also be edited
 * after parsing.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppoimentUser implements Parcelable {


    /**
     * The int fields stay 0 when Gson finds no matching key, because a missing key leaves the
     * primitive at its default.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("country_id")
    private int country_id;

    /**
     * Here consultation_type holds a single number, while AppoimentModel maps the same JSON key to
     * a list of consultation entries.
     */
    @Expose
    @SerializedName("consultation_type")
    private int consultation_type;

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
    @SerializedName("created")
    private String created;

    @Expose
    @SerializedName("appointment_detail")
    private String appointment_detail;


    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Reads ints with readInt and strings with readString in the order writeToParcel wrote them.
     * Changing the type or position of a field in one method but not the other misaligns every
     * field after it.
     */
    protected AppoimentUser(Parcel in) {
        id = in.readInt();
        country_id = in.readInt();
        consultation_type = in.readInt();
        first_name = in.readString();
        last_name = in.readString();
        email = in.readString();
        created = in.readString();
        appointment_detail = in.readString();
        phone = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getConsultation_type() {
        return consultation_type;
    }

    public void setConsultation_type(int consultation_type) {
        this.consultation_type = consultation_type;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getAppointment_detail() {
        return appointment_detail;
    }

    public void setAppointment_detail(String appointment_detail) {
        this.appointment_detail = appointment_detail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Ints are written before strings, and the Parcel constructor depends on that exact layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(country_id);
        dest.writeInt(consultation_type);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(email);
        dest.writeString(created);
        dest.writeString(appointment_detail);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppoimentUser> CREATOR = new Creator<AppoimentUser>() {
        @Override
        public AppoimentUser createFromParcel(Parcel in) {
            return new AppoimentUser(in);
        }

        @Override
        public AppoimentUser[] newArray(int size) {
            return new AppoimentUser[size];
        }
    };
}
